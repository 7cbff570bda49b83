/*
 * One process-wide holder of search conditions that the search screen writes and other code reads
 * through the getters. setItemIdAndReset wipes every type and text field only when the keyword
 * differs from the stored one. resetAll also clears the keyword and the three enabled switches.
 * The Tip and Extra groups keep only a type, a text and a link, with no switch of their own.
 */
package app.calreria;

/**
 * 搜索页各平台的搜索条件：关键词 itemId，以及每个平台的筛选（类型、起始价、结束价）和“只看有券”开关。
 * Taobao uses LinkType/ShopName/LinkUrl/JumpEnabled, JD MiniType/AppScheme/MiniPath/MiniEnabled,
 * Pinduoduo WebType/WebUrl/WebTitle/WebEnabled, Vipshop TipType/TipText/TipUrl and Suning
 * ExtraType/ExtraText/ExtraUrl. The search screen fills it and the platforms' models read it.
 */
public class JumpInfoStore {
    /**
     * volatile so the double-checked locking in getInstance never hands another thread a
     * half-built instance.
     */
    public static volatile JumpInfoStore instance;

    /**
     * Empty rather than null, so the first setItemIdAndReset with any non-empty keyword counts as
     * a change and resets the filters.
     */
    public String itemId = "";
    /**
     * Type fields start at 0 and text fields at "", the same values resetFilters restores, so a
     * reset store looks like a new one.
     */
    public int linkType;
    public String shopName = "";
    public String linkUrl = "";
    public boolean jumpEnabled;
    public int miniType;
    public String appScheme = "";
    public String miniPath = "";
    public boolean miniEnabled;
    public int webType;
    public String webUrl = "";
    public String webTitle = "";
    public boolean webEnabled;
    public int tipType;
    public String tipText = "";
    public String tipUrl = "";
    public int extraType;
    public String extraText = "";
    public String extraUrl = "";

    public static JumpInfoStore getInstance() {
        if (instance == null) {
            synchronized (JumpInfoStore.class) {
                if (instance == null) {
                    instance = new JumpInfoStore();
                }
            }
        }
        return instance;
    }

    /**
     * The keyword searched from the tab at position: a new keyword starts every platform's filter
     * again unfiltered (whichever tab the search came from); the same keyword again (the filter
     * confirmed, a tab changed) keeps the filters. The coupon-only switches stay as they are.
     */
    public void setItemIdAndReset(String itemId, int position) {
        // itemId must not be null, since equals is called on it. Example: "phone" then "phone"
        // keeps linkType 2 and webUrl as set; "phone" then "case" puts both back to 0 and "".
        if (!itemId.equals(this.itemId)) {
            resetFilters();
        }
        this.itemId = itemId;
    }

    /** The search screen is gone: keyword, filters and switches are all cleared. */
    public void resetAll() {
        itemId = "";
        resetFilters();
        // Only here are the three enabled switches cleared; a new keyword alone leaves them on.
        jumpEnabled = miniEnabled = webEnabled = false;
    }

    private void resetFilters() {
        // Chained assignment sets all five type fields to 0 and, on the next line, all ten text
        // fields to the empty string; the enabled switches are left alone.
        linkType = miniType = webType = tipType = extraType = 0;
        shopName = linkUrl = appScheme = miniPath = webUrl = webTitle = tipText = tipUrl = extraText = extraUrl = "";
    }

    public String getItemId() {
        return itemId;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public boolean isJumpEnabled() {
        return jumpEnabled;
    }

    public void setJumpEnabled(boolean jumpEnabled) {
        this.jumpEnabled = jumpEnabled;
    }

    public int getMiniType() {
        return miniType;
    }

    public void setMiniType(int miniType) {
        this.miniType = miniType;
    }

    public String getAppScheme() {
        return appScheme;
    }

    public void setAppScheme(String appScheme) {
        this.appScheme = appScheme;
    }

    public String getMiniPath() {
        return miniPath;
    }

    public void setMiniPath(String miniPath) {
        this.miniPath = miniPath;
    }

    public boolean isMiniEnabled() {
        return miniEnabled;
    }

    public void setMiniEnabled(boolean miniEnabled) {
        this.miniEnabled = miniEnabled;
    }

    public int getWebType() {
        return webType;
    }

    public void setWebType(int webType) {
        this.webType = webType;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getWebTitle() {
        return webTitle;
    }

    public void setWebTitle(String webTitle) {
        this.webTitle = webTitle;
    }

    public boolean isWebEnabled() {
        return webEnabled;
    }

    public void setWebEnabled(boolean webEnabled) {
        this.webEnabled = webEnabled;
    }

    public int getTipType() {
        return tipType;
    }

    public void setTipType(int tipType) {
        this.tipType = tipType;
    }

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
    }

    public String getTipUrl() {
        return tipUrl;
    }

    public void setTipUrl(String tipUrl) {
        this.tipUrl = tipUrl;
    }

    public int getExtraType() {
        return extraType;
    }

    public void setExtraType(int extraType) {
        this.extraType = extraType;
    }

    public String getExtraText() {
        return extraText;
    }

    public void setExtraText(String extraText) {
        this.extraText = extraText;
    }

    public String getExtraUrl() {
        return extraUrl;
    }

    public void setExtraUrl(String extraUrl) {
        this.extraUrl = extraUrl;
    }
}
