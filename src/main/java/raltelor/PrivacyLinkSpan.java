/*
 * A link span in consent text. Its owner is a ConsentDialog in mode 0 and a DialogHost in any
 * other mode. A click opens a web dialog with the title and url on that owner's activity, and the
 * link is drawn in that owner class's colour without an underline.
 */
package raltelor;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.media.audio.MediaUtils;

public final class PrivacyLinkSpan extends ClickableSpan {
    public final int mode;
    public final Object owner;
    public final String title;
    public final String url;

    public PrivacyLinkSpan(Object owner, String title, String url, int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
        this.title = title;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                MediaUtils.showWebDialog(((ConsentDialog) owner).activity, title, url);
                break;
            default:
                MediaUtils.showWebDialog(((DialogHost) owner).activity, title, url);
                break;
        }
    }

    @Override
    public final void updateDrawState(TextPaint tp) {
        switch (mode) {
            case 0:
                // Only mode 0 applies the ClickableSpan defaults first. The other mode sets its
                // colour and underline directly.
                super.updateDrawState(tp);
                tp.setColor(ConsentDialog.brightBlue);
                tp.setUnderlineText(false);
                break;
            default:
                tp.setColor(DialogHost.linkColor);
                tp.setUnderlineText(false);
                break;
        }
    }
}
