package net.teldaria.stxd.items;

/**
 * One construction detail of the web API's detail lists, read by Gson; an empty image means no picture.
 */
public class ItemCauTaoKT {
    private String title;
    private String description;
    private String image;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }
}
