/*
 * Stand-in for SmartRefreshLayout 1.0.x (not served): how a header moves while pulled
 * (Translate: it slides down with the content; the others keep it in place or stretch it).
 */
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate, Scale, FixedBehind, FixedFront, MatchLayout
}
