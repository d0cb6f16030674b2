package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Cuts a slice of at most size characters from text, starting at the given index, and passes it
 * to transform.
 */
public final class SubSequenceFunction implements Function1 {
  public final int size;
  public final CharSequence text;
  public final Function1 transform;

  public SubSequenceFunction(CharSequence text, int size, Function1 transform) {
    this.size = size;
    this.text = text;
    this.transform = transform;
  }

  @Override
  public final Object invoke(Object index) {
    int startIndex = (Integer) index;
    // The sum can overflow to negative. Such ends, and ends past the text, are clamped to the text
    // length.
    int end = size + startIndex;
    CharSequence text = this.text;
    if (end < 0 || end > text.length()) {
      end = text.length();
    }
    // subSequence throws if the index is negative or larger than the clamped end.
    CharSequence chars = text.subSequence(startIndex, end);
    return this.transform.invoke(chars);
  }
}
