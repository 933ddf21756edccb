package org.elvedor.component.skin.executor;

import androidx.annotation.NonNull;

/**
 * One skinnable attribute of a view: the attribute name an executor switches on and the resource
 * id the layout gave it (-1 when the value was no resource reference).
 */
public final class SkinElement {
    private final String attrName;
    private final int resId;

    public SkinElement(@NonNull String attrName, int resId) {
        this.attrName = attrName;
        this.resId = resId;
    }

    @NonNull
    public String getAttrName() {
        return attrName;
    }

    public int getResId() {
        return resId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SkinElement)) return false;
        SkinElement other = (SkinElement) o;
        return resId == other.resId && attrName.equals(other.attrName);
    }

    @Override
    public int hashCode() {
        return 31 * attrName.hashCode() + resId;
    }
}
