package net.teldaria.stxd.items;

/**
 * One reference file of the web API's reference lists, read by Gson; link is the file to download.
 */
public class ItemReference {
    private String title;
    private String description;
    private String size;
    private String type;
    private String checked;
    private String link;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getSize() {
        return size;
    }

    public String getType() {
        return type;
    }

    public String getChecked() {
        return checked;
    }

    public String getLink() {
        return link;
    }
}
