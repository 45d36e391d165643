package net.teldaria.stxd.recipe.slab;

import java.io.Serializable;

/**
 * Slab section: spans length (l2) and width (l1) in m, depth and cover in cm.
 */
public class SectionInfoSlab implements Serializable {
    private final float length;
    private final float width;
    private final float depth;
    private final float cover;

    public SectionInfoSlab(float length, float width, float depth, float cover) {
        this.length = length;
        this.width = width;
        this.depth = depth;
        this.cover = cover;
    }

    public float getLength() {
        return length;
    }

    public float getWidth() {
        return width;
    }

    public float getDepth() {
        return depth;
    }

    public float getCover() {
        return cover;
    }
}
