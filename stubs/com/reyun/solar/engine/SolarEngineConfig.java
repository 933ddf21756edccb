// Stand-in for SolarEngine (com.reyun.solar.engine): which device ids the analytics SDK may read.
package com.reyun.solar.engine;

public class SolarEngineConfig {
    public static class Builder {
        public Builder isOAIDEnabled(boolean enabled) {
            return this;
        }

        public Builder isAndroidIDEnabled(boolean enabled) {
            return this;
        }

        public Builder isImeiEnabled(boolean enabled) {
            return this;
        }

        public SolarEngineConfig build() {
            return new SolarEngineConfig();
        }
    }
}
