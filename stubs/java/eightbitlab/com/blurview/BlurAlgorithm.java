// Stand-in for BlurView (eightbitlab, not served here): the algorithm BlurView is set up with.
package eightbitlab.com.blurview;

public interface BlurAlgorithm {
}
