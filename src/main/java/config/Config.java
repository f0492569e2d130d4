/*
 * Mutable holder of three flags and an x/y offset pair.
 */
package config;

/**
 * What ViewState.fromConfig reads.
 */
public final class Config {
    public boolean finished;
    public boolean loading;
    public boolean compiling;
    public int offsetX;
    public int offsetY;
}
