// Stand-in for the Umeng SDK (analytics, common, share and sign-in), which no registry serves: a plain stand-in, not a rebuild.
package com.umeng.socialize.media;

/** A link to share, with its title and description. */
public class UMWeb {
    private final String url;
    private String title;
    private String description;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumb(UMImage thumb) {
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** The text sent to the platform's app: title, description and link. */
    public String toText() {
        StringBuilder text = new StringBuilder();
        if (title != null) text.append(title).append('\n');
        if (description != null) text.append(description).append('\n');
        return text.append(url).toString();
    }
}
