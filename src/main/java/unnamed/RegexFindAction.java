/*
 * Defers a Kotlin Regex.find call: invoke searches input from startIndex and returns the first
 * match or null, and throws IndexOutOfBoundsException when startIndex is out of range.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;

public final class RegexFindAction implements Function0 {
  public final CharSequence input;
  public final Regex regex;
  public final int startIndex;

  public RegexFindAction(Regex regex, CharSequence input, int startIndex) {
    this.regex = regex;
    this.input = input;
    this.startIndex = startIndex;
  }

  @Override
  public final Object invoke() {
    return this.regex.find(this.input, this.startIndex);
  }
}
