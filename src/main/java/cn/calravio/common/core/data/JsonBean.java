/*
 * Holds one named top-level entry with its list of cities, each city holding a name and a list of
 * area strings; the top-level name doubles as the picker's display text.
 */
package cn.calravio.common.core.data;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class JsonBean implements IPickerViewData {

    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCityList() {
        return city;
    }

    public void setCityList(List<CityBean> cityList) {
        this.city = cityList;
    }

    @Override
    public String getPickerViewText() {
        return this.name;
    }

    /**
     * A plain data holder; only the outer class implements IPickerViewData, so a city gives no
     * picker text of its own.
     */
    public static class CityBean {

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
