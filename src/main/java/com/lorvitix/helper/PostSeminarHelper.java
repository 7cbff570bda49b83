package com.lorvitix.helper;

import android.content.Context;
import android.text.TextUtils;

import app.util.ColorUtils;
import app.util.LogUtils;
import app.util.RowGrouper;

import com.klinker.android.link_builder.Link;
import com.lorvitix.entity.CommunitySeminarDetailInfos;

import com.klinker.android.link_builder.LinkBuilder;

import java.util.ArrayList;
import java.util.List;

public class PostSeminarHelper {
    public final String tag;
    public final List<CommunitySeminarDetailInfos> items;
    public final List<Link> links;
    public volatile static PostSeminarHelper instance;

    public PostSeminarHelper() {
        this.tag = this.getClass().getSimpleName();
        this.items = new ArrayList<>();
        this.links = new ArrayList<>();
    }

    public static PostSeminarHelper getInstance() {
        if (null == instance) {
            synchronized (PostSeminarHelper.class) {
                if (null == instance) {
                    instance = new PostSeminarHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 生成链接后的文本【item不为空，并且保证同篇帖子里不重复，就套文本】
     *
     * @param context
     * @param originalText
     * @param item
     * @return
     */
    public CharSequence applyLink(Context context, String originalText, CommunitySeminarDetailInfos item) {
        CharSequence resText = originalText;
        if (null != item && !TextUtils.isEmpty(item.getId())) {
            if (!this.containsItem(item)) { // 不包含，就添加
                this.items.add(item);
            }

            String itemTitle = item.getTitle();
            String matchText = ColorUtils.wrapWithHashes(itemTitle);
            //文本绑定
            if (!TextUtils.isEmpty(matchText)) {
                Link link = new Link(matchText).setTextColor(ColorUtils.getThemeColor()).setUnderlined(false);
                this.links.add(link);
                resText = LinkBuilder.from(context, originalText).addLinks(links).build();
            }
        }
        return resText;
    }

    /**
     * 删除多余的
     *
     * @param content
     */
    public void pruneItems(String content) {
        if (!TextUtils.isEmpty(content)) {
            for (int i = this.items.size() - 1; i >= 0; i--) {
                CommunitySeminarDetailInfos item = this.items.get(i);
                String itemTitle = item.getTitle();
                String matchText = ColorUtils.wrapWithHashes(itemTitle);
                if (!content.contains(matchText)) {
                    this.items.remove(i);
                }
            }
        } else {
            this.items.clear();
        }
    }

    /**
     * 是否存在多余的文本
     * 去掉拼接好的【#xxxxyyyy#】
     *
     * @param content
     * @return
     */
    public boolean hasExtraContent(String content) {
        boolean resFlag = false;
        if (!TextUtils.isEmpty(content)) {
            String tempStr = content;
            for (int i = this.items.size() - 1; i >= 0; i--) {
                CommunitySeminarDetailInfos item = this.items.get(i);
                String itemTitle = item.getTitle();
                String matchText = ColorUtils.wrapWithHashes(itemTitle);
                tempStr = tempStr.replace(matchText, "");
            }
            if (!TextUtils.isEmpty(tempStr) && tempStr.trim().length() >= 3) {
                resFlag = true;
            }
        }
        return resFlag;
    }

    /**
     * 返回text里，匹配的ids
     *
     * @param text
     * @return
     */
    public String getMatchedIds(String text) {
        String resStr = "";
        if (!TextUtils.isEmpty(text)) {
            for (CommunitySeminarDetailInfos item : this.items) {
                String itemId = item.getId();
                if (!TextUtils.isEmpty(itemId)) {
                    String itemTitle = item.getTitle();
                    String matchText = ColorUtils.wrapWithHashes(itemTitle);
                    if (text.contains(matchText)) {
                        if (TextUtils.isEmpty(resStr)) {
                            resStr += itemId;
                        } else {
                            resStr += "," + itemId;
                        }
                    }
                }
            }
        }
        return resStr;
    }

    /**
     * 重新构建text
     *
     * @param context
     * @param text
     * @return
     */
    public CharSequence buildLinkedText(Context context, String text) {
        if (!RowGrouper.isEmpty(this.links)) {
            return LinkBuilder.from(context, text).addLinks(this.links).build();
        }
        return LinkBuilder.from(context, text).build();
    }

    /**
     * 移除"#用户标签#"
     *
     * @param text
     * @param items 不为空，代表要单独去除这几个特别的items
     * @return
     */
    public String removeTitles(String text, List<CommunitySeminarDetailInfos> items) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        if (RowGrouper.isEmpty(items)) {
            return text;
        }
        String resText = text;
        for (int i = 0; i < items.size(); i++) {
            CommunitySeminarDetailInfos item = items.get(i);
            if (item == null) {
                continue;
            }
            String title = item.getTitle();
            String hashedTitle = ColorUtils.wrapWithHashes(title);
            String spacedTitle = " " + hashedTitle + " ";
            if (resText.contains(hashedTitle)) {
                if (resText.startsWith(hashedTitle)) {
                    resText = resText.replace(hashedTitle, "");
                } else if (resText.endsWith(hashedTitle)) {
                    resText = resText.replace(hashedTitle, "");
                } else {
                    resText = resText.replace(spacedTitle, "");
                }
            }
        }
        return resText;
    }

    /**
     * 对指定文本下匹配的"#用户标签#"设置点击事件
     *
     * @param context
     * @param text
     * @param items   要设置点击事件的items
     * @return
     */
    public CharSequence linkifyTitles(Context context, String text, List<CommunitySeminarDetailInfos> items, final OnClickLinkListener clickListener) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        if (null == items) {
            return text;
        }
        try {
            List<Link> tempLinks = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                final CommunitySeminarDetailInfos item = items.get(i);
                if (item == null) {
                    continue;
                }
                final String itemId = item.getId();
                if (TextUtils.isEmpty(itemId)) {
                    continue;
                }
                String title = item.getTitle();
                String hashedTitle = ColorUtils.wrapWithHashes(title);
                if (TextUtils.isEmpty(hashedTitle)) {
                    continue;
                }

                Link link = new Link(hashedTitle).setTextColor(ColorUtils.getThemeColor()).setUnderlined(false);
                link.setOnClickListener(new Link.OnClickListener() {
                    @Override
                    public void onClick(String text) {
                        if (TextUtils.isEmpty(itemId)) {
                            return;
                        }
                        if (clickListener != null) {
                            clickListener.onClick();
                        }
                    }
                });
                tempLinks.add(link);
            }
            if (tempLinks.size() > 0) {
                return LinkBuilder.from(context, text).addLinks(tempLinks).build();
            } else {
                return text;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return text;
        } catch (Throwable t) {
            return text;
        }
    }

    /**
     * index附近是否是"#用户标签#"
     *
     * @param content
     * @param index
     * @return
     */
    public boolean isInsideTitle(String content, int index) {
        LogUtils.log(tag, "content:" + content + ",index:" + index);
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        if (RowGrouper.isEmpty(this.items)) {
            LogUtils.log(tag, "mItems");
            return false;
        }
        if (content.length() < index) {
            LogUtils.log(tag, "index");
            return false;
        }
        for (CommunitySeminarDetailInfos item : this.items) {
            String title = item.getTitle();
            String hashedTitle = ColorUtils.wrapWithHashes(title);
            int start = content.indexOf(hashedTitle);
            int end = start + hashedTitle.length();
            LogUtils.log(tag, "index:" + index + ",start:" + start + ",end:" + end);
            if (start >= 0 && index > start && index < end) {
                return true;
            }
        }
        LogUtils.log(tag, "end end");
        return false;
    }

    /**
     * 判断该篇帖子里，是否包含了item 【包含--》避免同一个item，在一片帖子里出现重复的#xxxx#】
     *
     * @param item
     * @return 包含，就返回true
     */
    public boolean containsItem(CommunitySeminarDetailInfos item) {
        for (CommunitySeminarDetailInfos temp : this.items) {
            if (!TextUtils.isEmpty(temp.getId()) && temp.getId().equals(item.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 替换所有items
     *
     * @param itemList
     */
    public void setItems(List<CommunitySeminarDetailInfos> itemList) {
        this.items.clear();
        this.links.clear();
        this.items.addAll(itemList);
    }

    /**
     * 返回index前面是否有"#"号标签
     *
     * @param originText
     * @param index      当前#号所在index的位置
     */
    public String getTitleBefore(String originText, int index) {
        if (TextUtils.isEmpty(originText) || RowGrouper.isEmpty(this.items)) {
            return "";
        }
        if (originText.length() >= index) {
            String beforeText = originText.substring(0, index); //包含#号
            for (CommunitySeminarDetailInfos item : this.items) {
                String title = item.getTitle();
                String hashedTitle = ColorUtils.wrapWithHashes(title);
                if (beforeText.endsWith(hashedTitle)) {
                    return hashedTitle;
                }
            }
        }
        return "";
    }

    /**
     * 清空所有items
     */
    public void clearItems() {
        this.items.clear();
        this.links.clear();
    }


    public interface OnClickLinkListener {
        void onClick();
    }

    public CharSequence linkify(Context context, String text, List<CommunitySeminarDetailInfos> items) {
        return this.linkifyTitles(context, text, items, null);
    }

    public List<CommunitySeminarDetailInfos> getItems() {
        return this.items;
    }

    /**
     * 返回添加ub的条数
     *
     * @return
     */
    public int getItemCount() {
        return null != this.items ? this.items.size() : 0;
    }
}
