/*
 * Shows a community post's title and body text, with marking views for the quality, new, hot and
 * question flags, an optional sun-good commodity view, linked posts in a list and, for list type
 * 1, an expand/collapse toggle for long bodies. Callers use one of the setPostTxt overloads, and
 * each of them ends in the full one. That method hides every mark, lets getMarkingNumber show the
 * marks the flags ask for and return how much room they take, and pads the title or body with that
 * many leading spaces. Taps on marks open a dialog, while taps on linkified spans set isLinkClick
 * so the body's own click skips the detail callback once.
 */
package com.lorvitix.widget.community;

import android.app.Activity;
import android.content.Context;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.klinker.android.link_builder.TouchableMovementMethod;
import com.lorvitix.R;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.adapter.LinkPostAdapter;
import com.lorvitix.dialog.GoodTopicDialog;
import com.lorvitix.entity.CommunitySeminarDetailInfos;
import com.lorvitix.entity.LinkPostDetail;
import com.lorvitix.helper.PostSeminarHelper;
import com.lorvitix.helper.UrlConfig;
import app.util2.DensityUtil;
import com.lorvitix.utils.HtmlHighlightUtils;
import app.util.UserUtil;
import com.lorvitix.widget.NoScrollListView;
import com.lorvitix.widget.emoji.EmojiTextView;

import java.util.List;

public class PostTxtView extends FrameLayout implements View.OnClickListener {

    @BindView(R.id.title_essence_pmv)
    PostMarkingView titleEssencePmv;
    @BindView(R.id.title_quality_pmv)
    PostMarkingView titleQualityPmv;
    @BindView(R.id.title_new_pmv)
    PostMarkingView titleNewPmv;
    @BindView(R.id.title_hot_pmv)
    PostMarkingView titleHotPmv;
    @BindView(R.id.title_question_pmv)
    PostMarkingView titleQuestionPmv;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.detail_txt)
    EmojiTextView detailTxt;
    @BindView(R.id.detail_essence_pmv)
    PostMarkingView detailEssencePmv;
    @BindView(R.id.detail_quality_pmv)
    PostMarkingView detailQualityPmv;
    @BindView(R.id.detail_new_pmv)
    PostMarkingView detailNewPmv;
    @BindView(R.id.detail_hot_pmv)
    PostMarkingView detailHotPmv;
    @BindView(R.id.detail_question_pmv)
    PostMarkingView detailQuestionPmv;
    @BindView(R.id.sunGoodCommodityView)
    SunGoodCommodityView sunGoodCommodityView;
    @BindView(R.id.linkpost_lv)
    NoScrollListView linkPostLV;//链接贴主贴
    @BindView(R.id.detail_open_txt)
    TextView detailOpenTxt;

    /**
     * Widths reserved in front of the text, counted in space characters: 18 for the sun-good
     * commodity view, 5.2 per mark in the body and 4.5 per mark in the title. They are set in
     * init, before any setPostTxt call.
     */
    private float sunGoodBlankNumber;
    private float detailImgBlankNumber;
    private float titleImgBlankNumber;

    /**
     * Number of body lines left visible while collapsed in list type 1.
     */
    private int max_line = 7;
    /**
     * Set by onClickLinkListener when a linkified span is tapped, and cleared by the next click on
     * detailTxt so that click is not reported as a detail click.
     */
    private boolean isLinkClick = false;

    //监听
    private OnDetailClickListener onDetailClickListener;

    /**
     * Callback for a tap on the body text that did not hit a link.
     */
    public interface OnDetailClickListener {
        void onClick();
    }

    public void setOnDetailClickListener(OnDetailClickListener onDetailClickListener) {
        this.onDetailClickListener = onDetailClickListener;
    }

    /**
     * Sets the blank widths first, then inflates the layout with this view as root and binds the
     * fields, which initPostImg needs to be non-null.
     */
    private void init() {
        sunGoodBlankNumber = 18;
        detailImgBlankNumber = 5.2f;
        titleImgBlankNumber = 4.5f;
        View view = inflate(getContext(), R.layout.view_posttxt, this);
        ButterKnife.bind(this, view);
        initPostImg();
    }

    /**
     * Wires all click handling once per view: the commodity view, the four essence/quality marks
     * (handled by this class's onClick) and the body text.
     */
    private void initPostImg() {
        sunGoodCommodityView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the place-draw web page only for a logged-in user; otherwise it starts the
                // login screen with request code 3003.
                if (UserUtil.isLogin()) {
                    WebTActivity.startActivity(getContext(), getResources().getString(R.string.placedraw_title), UrlConfig.getInstance().getPlaceDrawUrl());
                } else {
                    LoginActivity.start(getContext(), 3003);
                }
            }
        });

        detailEssencePmv.setOnClickListener(this);
        detailQualityPmv.setOnClickListener(this);
        titleEssencePmv.setOnClickListener(this);
        titleQualityPmv.setOnClickListener(this);

        // TouchableMovementMethod lets the clickable spans built by linkifyTitles receive touches.
        detailTxt.setMovementMethod(TouchableMovementMethod.getInstance());
        detailTxt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When a link tap has set isLinkClick, the flag is consumed here instead of firing
                // onDetailClickListener; a null listener is ignored.
                if (!isLinkClick) {
                    if (onDetailClickListener != null) {
                        onDetailClickListener.onClick();
                    }
                } else {
                    isLinkClick = false;
                }
            }
        });
    }

    /**
     * Every constructor ends in init, so binding and click setup happen however the view is
     * created.
     */
    public PostTxtView(Context context) {
        super(context);
        init();
    }

    public PostTxtView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PostTxtView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 帖子文本
     *
     * @param title         帖子标题
     * @param detail        帖子详情
     * @param quality_flag  精华标记
     * @param mew_flag      新的标记
     * @param hot_flag      是否热门
     * @param questionFlag  是否是问答
     * @param isSunGood     是否晒好货
     * @param type          当前列表的类型
     * @param commList      贴子内容中提及的人
     */
    public void setPostTxt(String title, String detail, String quality_flag, String mew_flag, String hot_flag, String questionFlag, boolean isSunGood, final int type, List<CommunitySeminarDetailInfos> commList) {
        // Plain post: no linked posts, no keywords and no highlighting.
        setPostTxt(title, detail, null, "", false, quality_flag, mew_flag, hot_flag, questionFlag, isSunGood,type,commList);
    }

    /**
     * 含链接帖的帖子文本
     *
     * @param title         帖子标题
     * @param detail        帖子详情
     * @param linkPostList  链接贴
     * @param quality_flag  精华标记
     * @param mew_flag      新的标记
     * @param hot_flag      是否热门
     * @param questionFlag  是否是问答
     * @param isSunGood     是否晒好货
     * @param type          当前列表的类型
     * @param commList      贴子内容中提及的人
     */
    public void setPostTxt(String title, String detail, List<LinkPostDetail> linkPostList, String quality_flag, String mew_flag, String hot_flag, String questionFlag, boolean isSunGood, final int type, List<CommunitySeminarDetailInfos> commList) {
        // Same as the plain form but with linked posts; there is still no keyword highlighting.
        setPostTxt(title, detail, linkPostList, "", false, quality_flag, mew_flag, hot_flag, questionFlag, isSunGood,type,commList);
    }


    /**
     * @param title          帖子标题
     * @param detail         帖子详情
     * @param linkPostList   链接帖数据
     * @param keyWords       关键字
     * @param isHightLight   是否高亮
     * @param quality_flag   精华标记
     * @param mew_flag       新的标记
     * @param hot_flag       是否热门
     * @param questionFlag   是否是问答
     * @param isSunGood      是否晒好货
     * @param type           当前列表的类型
     * @param commList       贴子内容中提及的人
     */
    public void setPostTxt(String title, final String detail, List<LinkPostDetail> linkPostList, String keyWords, boolean isHightLight,
                           String quality_flag, String mew_flag, String hot_flag, String questionFlag, boolean isSunGood, final int type, List<CommunitySeminarDetailInfos> commList) {
        // All ten marks start hidden because this view may be reused for another post;
        // getMarkingNumber turns on only those the flags ask for.
        titleEssencePmv.setVisibility(View.GONE);
        titleQualityPmv.setVisibility(View.GONE);
        titleNewPmv.setVisibility(View.GONE);
        titleHotPmv.setVisibility(View.GONE);
        titleQuestionPmv.setVisibility(View.GONE);
        detailEssencePmv.setVisibility(View.GONE);
        detailQualityPmv.setVisibility(View.GONE);
        detailNewPmv.setVisibility(View.GONE);
        detailHotPmv.setVisibility(View.GONE);
        detailQuestionPmv.setVisibility(View.GONE);

        // The raw title and body are kept as view tags; for type 1 the body tag may later be
        // overwritten with 0 or 1 by the expand logic.
        titleTxt.setTag(title);
        detailTxt.setTag(detail);
        String titleStr;
        String detailStr;
        StringBuilder titleBlankBuilder = new StringBuilder();
        StringBuilder detailBlankBuilder = new StringBuilder();
        switch (type) {
            // Type 1 list: a single-line ellipsized title and a body that collapses to max_line
            // lines when it is longer.
            case 1:
                titleTxt.setLineSpacing(DensityUtil.dip2px(6), 1);
                titleTxt.setSingleLine();
                titleTxt.setEllipsize(TextUtils.TruncateAt.END);

                detailTxt.setTextSize(15);
                detailTxt.setLineSpacing(DensityUtil.dip2px(4), 1);
                // Lines are unlimited first so the posted check below sees the full line count,
                // not a previous collapsed state.
                detailTxt.setMaxLines(Integer.MAX_VALUE);
                detailTxt.setEllipsize(TextUtils.TruncateAt.END);
                detailTxt.setEmojiconSize(DensityUtil.dip2px(18));
                // Posted to run after layout, when getLineCount is known. Nothing is done if the
                // activity is finishing, and the context must be an Activity.
                detailTxt.post(new Runnable() {
                    @Override
                    public void run() {
                        if (((Activity) getContext()).isFinishing()) {//页面正在关闭时不处理
                            return;
                        }
                        // Tag 0 means collapsed and 1 means expanded. The listener reads the tag
                        // as an int, so it is only installed once the tag has been set to 0 here.
                        if (detailTxt.getLineCount() > max_line) {
                            //展开全文的状态
                            detailTxt.setTag(0);
                            detailTxt.setMaxLines(max_line);
                            detailOpenTxt.setText("展开全文");
                            detailOpenTxt.setVisibility(VISIBLE);
                            detailOpenTxt.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Each tap flips between unlimited lines and max_line lines,
                                    // and switches the label between 展开全文 (expand full text) and
                                    // 收起 (collapse).
                                    if ((int) detailTxt.getTag() == 0) {
                                        //展开
                                        detailTxt.setMaxLines(Integer.MAX_VALUE);
                                        detailOpenTxt.setText("收起");
                                        detailTxt.setTag(1);
                                    } else {
                                        //收起
                                        detailOpenTxt.setText("展开全文");
                                        detailTxt.setMaxLines(max_line);
                                        detailTxt.setTag(0);
                                    }
                                }
                            });
                        } else {
                            detailOpenTxt.setVisibility(GONE);
                        }
                    }
                });
                break;
            default:
                // Other types never show the expand toggle; the body's line settings are left as
                // they are.
                detailOpenTxt.setVisibility(GONE);
                break;
        }

        // Leading blank width for the body, summed from the marks (only when there is no title)
        // and from the commodity view.
        float leftBlankNumber = 0;
        // No title: hide the title view and place the marks in the body area instead.
        if (TextUtils.isEmpty(title)) {
            titleTxt.setVisibility(GONE);
            //没有标题时标记显示在正文前面
            leftBlankNumber += getMarkingNumber(quality_flag, mew_flag, hot_flag, questionFlag, 2);
        } else {
            // With the commodity view shown, the title marks stay hidden from the reset above and
            // the title gets no padding.
            if (!isSunGood) {
                float titleBlankNumber = getMarkingNumber(quality_flag, mew_flag, hot_flag, questionFlag, 1);
                // The float width becomes whole spaces by rounding up. One mark gives 4.5, so i
                // runs from 0 to 4 and adds 5 spaces; two marks give 9.0 and 9 spaces.
                for (int i = 0; i < titleBlankNumber; i++) {
                    titleBlankBuilder.append(" ");
                }
            }
            titleStr = titleBlankBuilder.append(title).toString();

            titleTxt.setVisibility(VISIBLE);
            // Highlighting wraps the keywords in HTML, so the padded title goes through
            // Html.fromHtml.
            if (isHightLight) {
                //加入高亮的所的关键字
                titleTxt.setText(Html.fromHtml(HtmlHighlightUtils.highlight(titleStr, keyWords)));
            } else {
                titleTxt.setText(titleStr);
            }
        }

        // The commodity view adds 18 to the body blank width, whether or not the marks also went
        // to the body.
        if (isSunGood) {
            sunGoodCommodityView.setVisibility(VISIBLE);
            leftBlankNumber += sunGoodBlankNumber;
        } else {
            sunGoodCommodityView.setVisibility(GONE);
        }
        // This rounds up the same way as the title. No title, one body mark and the commodity view
        // give 5.2 + 18 = 23.2, so 24 spaces.
        for (int i = 0; i < leftBlankNumber; i++) {
            detailBlankBuilder.append(" ");
        }
        detailStr = detailBlankBuilder.append(detail).toString();

        //对提到的人和话题进行处理
        if (isHightLight){
            // Both branches turn the mentioned people and topics in the padded body into clickable
            // spans, passing onClickLinkListener so link taps set isLinkClick.
            detailTxt.setText(PostSeminarHelper.getInstance().linkifyTitles(getContext(), detailStr, commList, onClickLinkListener));
        }else{
            detailTxt.setText(PostSeminarHelper.getInstance().linkifyTitles(getContext(), detailStr, commList, onClickLinkListener));
        }


        //加入链接贴的数据
        if (linkPostList == null || linkPostList.size() <= 0) {
            linkPostLV.setVisibility(View.GONE);
        } else {
            LinkPostAdapter adapter = new LinkPostAdapter(getContext(), linkPostList);
            linkPostLV.setDividerHeight(0);
            linkPostLV.setAdapter(adapter);
            linkPostLV.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @param area 1 列表标题
     *             2 详情文字
     */
    private float getMarkingNumber(String quality_flag, String mew_flag, String hot_flag, String questionFlag, int area) {
        // Shows the marks the flags ask for in one area and returns the total blank width, one
        // per-mark width for each mark shown. Area 1 is the title and 2 is the body; any other
        // value shows nothing and returns 0. Example: area 1 with quality_flag "3" and hot_flag
        // "1" shows the essence and hot marks and returns 9.0.
        float markingNumber = 0;
        if (area == 1) {
            // Flags are compared with "1".equals, so a null flag counts as not set. quality_flag
            // "1" and "2"/"3" pick two different marks, each with its own marking code.
            if ("1".equals(quality_flag)) {
                titleQualityPmv.setVisibility(VISIBLE);
                titleQualityPmv.setMarking(1);
                markingNumber += titleImgBlankNumber;
            } else if ("2".equals(quality_flag) || "3".equals(quality_flag)) {
                titleEssencePmv.setVisibility(VISIBLE);
                titleEssencePmv.setMarking(2);
                markingNumber += titleImgBlankNumber;
            } else {
                titleEssencePmv.setVisibility(GONE);
            }

            if ("1".equals(mew_flag)) {
                titleNewPmv.setVisibility(VISIBLE);
                titleNewPmv.setMarking(3);
                markingNumber += titleImgBlankNumber;
            } else {
                titleNewPmv.setVisibility(GONE);
            }

            if ("1".equals(hot_flag)) {
                titleHotPmv.setVisibility(VISIBLE);
                titleHotPmv.setMarking(4);
                markingNumber += titleImgBlankNumber;
            } else {
                titleHotPmv.setVisibility(GONE);
            }

            if ("1".equals(questionFlag)) {
                titleQuestionPmv.setVisibility(VISIBLE);
                titleQuestionPmv.setMarking(5);
                markingNumber += titleImgBlankNumber;
            } else {
                titleQuestionPmv.setVisibility(GONE);
            }

        } else if (area == 2) {
            if ("1".equals(quality_flag)) {
                detailEssencePmv.setVisibility(VISIBLE);
                detailEssencePmv.setMarking(1);
                markingNumber += detailImgBlankNumber;
            } else if ("2".equals(quality_flag) || "3".equals(quality_flag)) {
                detailQualityPmv.setVisibility(VISIBLE);
                detailQualityPmv.setMarking(2);
                markingNumber += detailImgBlankNumber;
            } else {
                detailEssencePmv.setVisibility(GONE);
            }

            if ("1".equals(mew_flag)) {
                detailNewPmv.setVisibility(VISIBLE);
                detailNewPmv.setMarking(3);
                markingNumber += detailImgBlankNumber;
            } else {
                detailNewPmv.setVisibility(GONE);
            }

            if ("1".equals(hot_flag)) {
                detailHotPmv.setVisibility(VISIBLE);
                detailHotPmv.setMarking(4);
                markingNumber += detailImgBlankNumber;
            } else {
                detailHotPmv.setVisibility(GONE);
            }

            if ("1".equals(questionFlag)) {
                detailQuestionPmv.setVisibility(VISIBLE);
                detailQuestionPmv.setMarking(5);
                markingNumber += detailImgBlankNumber;
            } else {
                detailQuestionPmv.setVisibility(GONE);
            }
        }

        return markingNumber;
    }

    /**
     * Shared handler for the four essence/quality marks: every tap opens a new GoodTopicDialog,
     * whose OK callback does nothing here.
     */
    @Override
    public void onClick(View v) {
        GoodTopicDialog dialog = new GoodTopicDialog();
        dialog.setOnDialogListener(new GoodTopicDialog.OnDialogListener() {
            @Override
            public void onOkBtnClicked() {
            }
        });
        // The context must be an AppCompatActivity to reach its fragment manager; the class's
        // simple name is used as the fragment tag.
        dialog.show(((AppCompatActivity) getContext()).getSupportFragmentManager(), PostTxtView.class.getSimpleName());
    }

    /**
     * Exposes the bound title view to callers.
     */
    public TextView getTitleTxt(){
        return titleTxt;
    }

    /**
     * Exposes the body view, including the spans and max-lines state set by setPostTxt.
     */
    public TextView getContentTxt() {
        return detailTxt;
    }

    /**
     * 事件监听
     */
    private PostSeminarHelper.OnClickLinkListener onClickLinkListener = new PostSeminarHelper.OnClickLinkListener() {
        // Marks that the tap was on a link, so the body's click listener skips the detail callback
        // once.
        @Override
        public void onClick() {
            isLinkClick = true;
        }
    };
}
