/*
 * Shows a seminar's introduction in one TextView, prefixed with a bold dark label, and lets a tap
 * toggle the text between a collapsed two-line form and an expanded form. Every constructor runs
 * init, which inflates the layout into this FrameLayout and binds detailTxt before attaching the
 * click listener. setData fills the text, or hides the whole view when given null.
 */
package com.lorvitix.widget.community;

import android.content.Context;
import android.graphics.Color;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;
import com.lorvitix.R;
import com.lorvitix.entity.CommunitySeminarDetailInfos;

/**
 * 线下活动详情view
 */
public class CommunityHeadSeminarDetailView extends FrameLayout {

	@BindView(R.id.seminar_detail_txt)
	TextView detailTxt;

	public CommunityHeadSeminarDetailView(@NonNull Context context) {
		super(context);
		init();
	}

	public CommunityHeadSeminarDetailView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CommunityHeadSeminarDetailView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		ButterKnife.bind(this, View.inflate(getContext(), R.layout.layout_community_head_seminar_detail, this));
		// 控制介绍是否显示全部
		detailTxt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				int lineCount = detailTxt.getLineCount();
				// TextView reports zero lines before its text has been laid out, so the tap is
				// ignored then; this also keeps getLayout from being called while it is still
				// null.
				if (lineCount <= 0) return;

				// An ellipsis on the last visible line means text is cut off. At 10 or more lines
				// the text collapses to 2; with fewer lines it expands.
				if (detailTxt.getLayout().getEllipsisCount(lineCount - 1) > 0) {
					if (lineCount >= 10) {
						detailTxt.setLines(2);
					} else {
						// Expansion takes two steps: allow 10 lines now, then after the next
						// layout pass fix the line count to whatever the layout then reports.
						detailTxt.setLines(10);
						ViewTreeObserver vto = detailTxt.getViewTreeObserver();
						vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
							@Override
							public void onGlobalLayout() {
								int line = detailTxt.getLineCount();
								detailTxt.setLines(line);
								ViewTreeObserver vto = detailTxt.getViewTreeObserver();
								// The listener removes itself so it runs once; left registered,
								// every later layout pass would reset the line count again.
								vto.removeGlobalOnLayoutListener(this);
							}
						});
					}
				} else {
					// Text that is not cut off collapses back to two lines, so a second tap on
					// expanded text shrinks it.
					detailTxt.setLines(2);
				}
			}
		});
	}

	/**
	 * 设置数据
	 */
	public void setData(CommunitySeminarDetailInfos seminarDetailInfo) {
		if (seminarDetailInfo != null) {
			// 设置话题介绍
			String editableText = "话题介绍：" + seminarDetailInfo.getIntroduce();
			// The Link pattern must be exactly the label that starts editableText, or LinkBuilder
			// finds no match and the label stays unstyled.
			Link detailId = new Link("话题介绍：")
					.setTextColor(Color.parseColor("#333333"))
					.setBold(true)
					.setUnderlined(false);

			CharSequence detailTxtStr = LinkBuilder.from(getContext(), editableText)
					.addLink(detailId)
					.build();

			detailTxt.setText(detailTxtStr);

			setVisibility(View.VISIBLE);
		} else {
			// Null data hides the view entirely, so an empty label never shows.
			setVisibility(View.GONE);
		}
	}

}
