package net.teldaria.stxd.models.slabs;

/**
 * One slab support layout: its name, its scheme image and what its edges are.
 */
public class TypeSlabModel {
    private final String name;
    private final int image;
    private final String description;

    public TypeSlabModel(String name, int image, String description) {
        this.name = name;
        this.image = image;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }
}
