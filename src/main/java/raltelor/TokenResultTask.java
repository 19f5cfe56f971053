/*
 * Runs on the main handler and forwards a token result to
 * AliyunOneTapLoginPlugin.handleTokenResult, passing true for mode 0 and false otherwise. A result
 * is dropped when its session id no longer equals owner.requestId, so callbacks from an older
 * request don't touch the current one.
 */
package raltelor;

public final class TokenResultTask implements Runnable {
    public final TokenCallback parent;
    /** 0: 成功, 1: 失败 */
    public final int mode;
    public final long sessionId;
    public final String token;

    public TokenResultTask(TokenCallback parent, long sessionId, String token, int mode) {
        this.mode = mode;
        this.parent = parent;
        this.sessionId = sessionId;
        this.token = token;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0: {
                if (this.sessionId == this.parent.owner.requestId) {
                    AliyunOneTapLoginPlugin.handleTokenResult(this.parent.owner, this.token, true);
                }
                return;
            }
            default: {
                if (this.sessionId == this.parent.owner.requestId) {
                    AliyunOneTapLoginPlugin.handleTokenResult(this.parent.owner, this.token, false);
                }
            }
        }
    }
}
