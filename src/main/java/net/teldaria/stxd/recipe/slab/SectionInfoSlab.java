package net.teldaria.stxd.recipe.slab;

import java.io.Serializable;

/**
 * Slab section: spans length (l2) and width (l1) in m, depth and cover in cm.
 */
public class SectionInfoSlab implements Serializable {
    private final double length;
    private final double width;
    private final double depth;
    private final double cover;

    public SectionInfoSlab(double length, double width, double depth, double cover) {
        this.length = length;
        this.width = width;
        this.depth = depth;
        this.cover = cover;
    }

    public double getLength() {
        return length;
    }

    public double getWidth() {
        return width;
    }

    public double getDepth() {
        return depth;
    }

    public double getCover() {
        return cover;
    }
}
