package net.teldaria.stxd.items;

/**
 * One tutorial video of the web API's software lists, read by Gson; url may be empty.
 */
public class ItemSoftware {
    public String videoId;
    private String title;
    private String description;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }
}
