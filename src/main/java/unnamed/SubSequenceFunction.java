package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Cuts a slice of text starting at the given index and passes it to transform. The field start is
 * used as the slice length.
 */
public final class SubSequenceFunction implements Function1 {
  public final int start;
  public final CharSequence text;
  public final Function1 transform;

  public SubSequenceFunction(CharSequence text, int start, Function1 transform) {
    this.start = start;
    this.text = text;
    this.transform = transform;
  }

  @Override
  public final Object invoke(Object index) {
    int startIndex = (Integer) index;
    // The sum can overflow to negative. Such ends, and ends past the text, are clamped to the text
    // length.
    int end = start + startIndex;
    CharSequence string = this.text;
    if (end < 0 || end > string.length()) {
      end = string.length();
    }
    // subSequence throws if the index is negative or larger than the clamped end.
    CharSequence chars = string.subSequence(startIndex, end);
    return this.transform.invoke(chars);
  }
}
