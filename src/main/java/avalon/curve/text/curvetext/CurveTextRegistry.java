/*
 * An empty final class with no fields, methods or declared constructor.
 */
package avalon.curve.text.curvetext;

public final class CurveTextRegistry {
}
