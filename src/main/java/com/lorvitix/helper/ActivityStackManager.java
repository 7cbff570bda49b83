/*
 * Keeps static stacks of open activities, one per screen type, and bounds their size by finishing
 * the oldest entry. Each push method checks its limit before adding. If the limit is hit, it
 * removes and finishes the bottom element, then appends the new activity, so the bottom is always
 * the earliest pushed entry still tracked. Most stacks are capped at maxStackSize; personal home
 * is capped at maxLargeStackSize. The follow and fans stacks are trimmed only while the personal
 * home stack is at that larger cap. In this class, an entry leaves a stack only through such an
 * eviction or through the matching finish method.
 */
package com.lorvitix.helper;

import android.app.Activity;

import app.util.LogUtils;

import java.util.Stack;


public class ActivityStackManager {

    /**
     * Log tag taken from the runtime class name, so a subclass would log under its own name.
     */
    public final String tag = getClass().getSimpleName();

    /**
     * Cap for the personal home stack, and also the personal-home size at which pushFollow and
     * pushFans start dropping their oldest entry.
     */
    public final int maxLargeStackSize = 5;

    /**
     * Cap for the post detail, seminar, gift and goods stacks; a stack filled only through its
     * push method holds at most three.
     */
    public final int maxStackSize = 3;

    /**
     * Static, so every ActivityStackManager, including ones built with the public constructor,
     * works on the same lists.
     */
    public static final Stack<Activity> personalHomeStack = new Stack<>();
    public static final Stack<Activity> followStack = new Stack<>();
    public static final Stack<Activity> fansStack = new Stack<>();
    public static final Stack<Activity> giftStrategyStack = new Stack<>();
    public static final Stack<Activity> giftCommodityStack = new Stack<>();
    public static final Stack<Activity> communityPostDetailStack = new Stack<>();

    public static final Stack<Activity> communitySeminarStack = new Stack<>();

    public static final Stack<Activity> goodsDetailStack = new Stack<>();

    public static final Stack<Activity> goodsHomeStack = new Stack<>();

    /**
     * volatile so the double-checked lock in getInstance publishes a fully built object to other
     * threads.
     */
    public static volatile ActivityStackManager instance;

    public ActivityStackManager(){

    }

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each creating an instance.
     */
    public static ActivityStackManager getInstance(){
        if (instance == null) {
            synchronized (ActivityStackManager.class) {
                if (instance == null) {
                    instance = new ActivityStackManager();
                }
            }
        }
        return instance;
    }

    // Trimmed only once the personal home stack is full
    public void pushFollow(Activity activity){
        // One follow entry is dropped per push: with a full home stack, 4 follow pages become 3,
        // then 4 again after the add. While the home stack holds fewer than five, the follow stack
        // grows without limit.
        if (personalHomeStack.size() >= maxLargeStackSize) {
            // Needed because the home stack's size says nothing about this stack, and firstElement
            // throws on an empty Stack.
            if (followStack.size() > 0) {
                Activity firstActivity = followStack.firstElement();
                if (firstActivity != null) {
                    if (followStack.contains(firstActivity)) {
                        followStack.remove(firstActivity);
                        firstActivity.finish();
                    }
                }
            }
        }
        followStack.add(activity);
        LogUtils.log(tag,"关注界面的数量是:"+followStack.size());
    }

    public void pushCommunityPostDetail(Activity activity){
        // Checked before adding, so a stack of 3 drops to 2 and returns to 3 with the new page on
        // top.
        if (communityPostDetailStack.size() >= maxStackSize) {
            LogUtils.log(tag,"addCommunityPostDetail remove");
            // Size is at least three here, so firstElement cannot hit an empty stack and yields
            // the earliest pushed page.
            Activity firstActivity = communityPostDetailStack.firstElement();
            if (firstActivity != null) {
                if (communityPostDetailStack.contains(firstActivity)) {
                    communityPostDetailStack.remove(firstActivity);
                    firstActivity.finish();
                }
            }
        }
        LogUtils.log(tag,"addCommunityPostDetail add");
        // add appends at the top, keeping the bottom-is-oldest order that eviction relies on.
        communityPostDetailStack.add(activity);
        LogUtils.log(tag,"社区话题详情的数量是:"+communityPostDetailStack.size());
    }

    public void pushCommunitySeminar(Activity activity){
        if (communitySeminarStack.size() >= maxStackSize) {
            LogUtils.log(tag,"addCommunitySeminar remove");
            Activity firstActivity = communitySeminarStack.firstElement();
            if (firstActivity != null) {
                if (communitySeminarStack.contains(firstActivity)) {
                    communitySeminarStack.remove(firstActivity);
                    firstActivity.finish();
                }
            }
        }
        LogUtils.log(tag,"addCommunitySeminar add");
        communitySeminarStack.add(activity);
        LogUtils.log(tag,"社区专题的数量是:"+communitySeminarStack.size());
    }

    // Trimmed only once the personal home stack is full
    public void pushFans(Activity activity){
        // Same rule as pushFollow: one fans entry is dropped per push, only while the personal
        // home stack holds five or more.
        if (personalHomeStack.size() >= maxLargeStackSize) {
            if (fansStack.size() > 0) {
                Activity firstActivity = fansStack.firstElement();
                if (firstActivity != null) {
                    if (fansStack.contains(firstActivity)) {
                        fansStack.remove(firstActivity);
                        firstActivity.finish();
                    }
                }
            }
        }
        fansStack.add(activity);
        LogUtils.log(tag,"粉丝界面的数量是:"+fansStack.size());
    }

    public void pushGiftCommodity(Activity activity){
        if (giftCommodityStack.size() >= maxStackSize) {
            LogUtils.log(tag,"addGiftCommodity remove");
            Activity firstActivity = giftCommodityStack.firstElement();
            if (firstActivity != null) {
                if (giftCommodityStack.contains(firstActivity)) {
                    giftCommodityStack.remove(firstActivity);
                    firstActivity.finish();
                }
            }
        }
        LogUtils.log(tag,"addGiftCommodity add");
        giftCommodityStack.add(activity);
        LogUtils.log(tag,"送礼物详情的数量是:"+giftCommodityStack.size());
    }

    public void pushGiftStrategy(Activity activity){
        if (giftStrategyStack.size() >= maxStackSize) {
            LogUtils.log(tag,"addGiftStrategy remove");
            Activity firstActivity = giftStrategyStack.firstElement();
            if (firstActivity != null) {
                if (giftStrategyStack.contains(firstActivity)) {
                    giftStrategyStack.remove(firstActivity);
                    firstActivity.finish();
                }
            }
        }
        LogUtils.log(tag,"addGiftStrategy add");
        giftStrategyStack.add(activity);
        LogUtils.log(tag,"送礼物攻略的数量是:"+giftStrategyStack.size());
    }

    public void pushGoodsDetail(Activity activity){
        if (goodsDetailStack.size() >= maxStackSize) {
            Activity firstActivity = goodsDetailStack.firstElement();
            if (firstActivity != null) {
                if (goodsDetailStack.contains(firstActivity)) {
                    goodsDetailStack.remove(firstActivity);
                    firstActivity.finish();
                }
            }
        }
        goodsDetailStack.add(activity);
        LogUtils.log(tag,"好物说详情页的数量是:"+goodsDetailStack.size());
    }

    public void pushGoodsHome(Activity activity){
        if (goodsHomeStack.size() >= maxStackSize) {
            Activity firstActivity = goodsHomeStack.firstElement();
            if (firstActivity != null) {
                if (goodsHomeStack.contains(firstActivity)) {
                    goodsHomeStack.remove(firstActivity);
                    firstActivity.finish();
                }
            }
        }
        goodsHomeStack.add(activity);
        LogUtils.log(tag,"好物说主页的数量是:"+goodsHomeStack.size());
    }

    public void pushPersonalHome(Activity activity){
        // With five home pages open, the oldest is finished and the new page makes five again.
        if (personalHomeStack.size() >= maxLargeStackSize) {
            Activity firstActivity = personalHomeStack.firstElement();
            if (firstActivity != null) {
                if (personalHomeStack.contains(firstActivity)) {
                    personalHomeStack.remove(firstActivity);
                    firstActivity.finish();
                }
            }
        }
        personalHomeStack.add(activity);
        LogUtils.log(tag,"个人主页的数量是:"+personalHomeStack.size());
    }

    /**
     * Only an activity tracked in this stack is removed and finished; null or untracked activities
     * are not finished. remove drops just the first matching entry, so an activity pushed twice
     * stays listed once more.
     */
    public void finishFollow(Activity activity) {
        if (activity != null) {
            if (followStack.contains(activity)) {
                followStack.remove(activity);
                activity.finish();
            }
        }
    }

    public void finishCommunityPostDetail(Activity activity){
        if (activity != null) {
            if (communityPostDetailStack.contains(activity)) {
                LogUtils.log(tag,"finishCommunityPostDetail add");
                communityPostDetailStack.remove(activity);
                activity.finish();
            }
        }
    }

    public void finishCommunitySeminar(Activity activity){
        if (activity != null) {
            if (communitySeminarStack.contains(activity)) {
                LogUtils.log(tag,"finishCommunitySeminar add");
                communitySeminarStack.remove(activity);
                activity.finish();
            }
        }
    }

    public void finishFans(Activity activity){
        if (activity != null) {
            if (fansStack.contains(activity)) {
                fansStack.remove(activity);
                activity.finish();
            }
        }
    }

    public void finishGiftCommodity(Activity activity){
        if (activity != null) {
            if (giftCommodityStack.contains(activity)) {
                LogUtils.log(tag,"finishGiftCommodity add");
                giftCommodityStack.remove(activity);
                activity.finish();
            }
        }
    }

    public void finishGiftStrategy(Activity activity){
        if (activity != null) {
            if (giftStrategyStack.contains(activity)) {
                giftStrategyStack.remove(activity);
                activity.finish();
                LogUtils.log(tag,"finishGiftStrategy add");
            }
        }
    }

    public void finishGoodsDetail(Activity activity){
        if (activity != null) {
            if (goodsDetailStack.contains(activity)) {
                goodsDetailStack.remove(activity);
                activity.finish();
            }
        }
    }

    public void finishGoodsHome(Activity activity){
        if (activity != null) {
            if (goodsHomeStack.contains(activity)) {
                goodsHomeStack.remove(activity);
                activity.finish();
            }
        }
    }

    public void finishPersonalHome(Activity activity){
        if (activity != null) {
            if (personalHomeStack.contains(activity)) {
                personalHomeStack.remove(activity);
                activity.finish();
            }
        }
    }
}
