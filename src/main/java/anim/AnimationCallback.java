/*
 * Two callbacks for animations: one when an animation starts and one on reset.
 */
package anim;

public interface AnimationCallback {
    void onAnimationStart();

    void onReset();
}
