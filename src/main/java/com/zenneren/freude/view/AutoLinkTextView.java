/*
 * Shows text in which bare http, https, ftp and file URLs become tappable, and each <a
 * href="...">body</a> tag is replaced by its body text, made tappable toward the href. setText
 * copies the text into a SpannableStringBuilder and attaches GoToURLSpan spans to it. It then
 * hands the result to the parent and installs a LinkMovementMethod. A tap on a span either opens
 * the wifi suggestion dialog or sends a view intent for the URL.
 */
package com.zenneren.freude.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zenneren.freude.util.ExecuteGetSuggestionWifi;
import com.zenneren.freude.util.LogUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AutoLinkTextView extends AppCompatTextView {

    /**
     * Kept for GoToURLSpan, whose wifi path casts it to Activity, so this view needs an Activity
     * context wherever such links can appear.
     */
    private Context mCtx;

    public AutoLinkTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoLinkTextView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCtx = context;
    }

    private static class GoToURLSpan extends ClickableSpan {

        private final String url;
        private final Context mCtx;

        private GoToURLSpan(@NonNull String url, Context context) {
            this.url = url;
            mCtx = context;
        }

        @Override
        public void onClick(View widget) {
            // Links containing this path are handled inside the app rather than by an intent, with
            // showSuggestionWifi called with false.
            if (this.url.contains("openDialog/suggestion/wifi")) {
                new ExecuteGetSuggestionWifi((Activity)mCtx).showSuggestionWifi(false);
            } else {
                Uri link = Uri.parse(this.url);
                Intent i = new Intent(Intent.ACTION_VIEW, link);
                try {
                    // Uses the tapped widget's context, not the stored one; if no activity can
                    // start, the exception is only printed and the tap does nothing.
                    widget.getContext().startActivity(i);
                } catch (RuntimeException e) {
                    // 開けるアプリがない（ActivityNotFoundException）、file:は他アプリに渡せない（FileUriExposedException）
                    e.printStackTrace();
                }
            }

        }
    }

    private final String regex = "(https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]";
    /**
     * Needs a double-quoted href of URL characters only; the lazy .*? stops at the first </a>, and
     * since . skips newlines the body must sit on one line.
     */
    private final String regex_html_a = "<a href=\"[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]\">.*?</a>";
    /**
     * Greedy, so it runs from the first quote to the last quote in the tag; when the body has no
     * quotes, that is exactly the quoted href.
     */
    private final String regex_link = "('|\").*('|\")";
    private final String regex_body = ">.*<";

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Null is treated as empty text.
        String textString = (text == null) ? "" : text.toString();
        SpannableStringBuilder ssb = new SpannableStringBuilder(textString);

        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(textString);

        Pattern pattern_html_a = Pattern.compile(regex_html_a);
        // Both matchers scan the original string, so their indices refer to the text before any
        // anchor is replaced.
        Matcher matcher_html_a = pattern_html_a.matcher(textString);
        int offset = 0;


        //textview autolink url
        while (matcher.find()) {
            String url = matcher.group();
            int start = matcher.start();
            int end = matcher.end();
            ssb.setSpan(new GoToURLSpan(url, mCtx), start, end, 0);

        }


        //textview autolink html a tag
        while (matcher_html_a.find()) {
            try {
                String a_tag_str = matcher_html_a.group();
                int start = matcher_html_a.start();
                int end = matcher_html_a.end();

                Pattern pattern_link = Pattern.compile(regex_link);
                Matcher matcher_link = pattern_link.matcher(a_tag_str);

                Pattern pattern_body = Pattern.compile(regex_body);
                Matcher matcher_body = pattern_body.matcher(a_tag_str);

                String link_tmp = "";
                while (matcher_link.find()) {
                    String link_tmp_origin = matcher_link.group();
                    // Strips the quote characters and newlines, leaving the bare href.
                    link_tmp = link_tmp_origin.replaceAll("(^>)|('|\"|\\n)|(<$)", "");
                }

                String body_tmp = "";
                while (matcher_body.find()) {
                    String body_tmp_origin = matcher_body.group();
                    // Drops the leading > and trailing < (and any quotes), leaving the visible
                    // body text.
                    body_tmp = body_tmp_origin.replaceAll("(^>)|('|\"|\\n)|(<$)", "");
                }

                ssb.replace(start - offset, end - offset, body_tmp, 0, body_tmp.length());
                ssb.setSpan(new GoToURLSpan(link_tmp, mCtx), start - offset, start - offset + body_tmp.length(), 0);
                // total shortening of the text by all replacements so far
                offset += a_tag_str.length() - body_tmp.length();

            } catch (Exception exception) {
                // A failing tag is reported and left as raw text; the loop goes on to the next tag
                // with offset unchanged.
                FirebaseCrashlytics.getInstance().recordException(exception);
                LogUtil.d("AutoLinkTextView", "setText()Exception" + exception.getMessage());
            }
        }

        super.setText(ssb, type);
        // Without a LinkMovementMethod the ClickableSpans never receive taps.
        super.setMovementMethod(new LinkMovementMethod());
    }

}
