/*
 * Stand-in for the first-run guide overlay library (MaterialIntroView-style, not served; obfuscated f4/c4 in the app): ShapeType. See the class comment.
 */
package co.mobiwise.materialintro.shape;

/**
 * Part of the stand-in for the guide overlay library (MaterialIntroView-style, not served; the code
 * calls this type by an obfuscated name in package c4). The shape of the focus hole.
 */
public enum ShapeType {
    RECTANGLE
}
