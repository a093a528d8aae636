/*
 * Wraps an int mode code in an immutable value object whose equality, hash and text depend only on
 * that int; VALUES lists instances for codes 0 through 5.
 */
package unnamed;

import java.util.List;

public final class AfMode {
   public final int value;
   public static final List VALUES = ListFactory.listOf(new AfMode[]{new AfMode(0), new AfMode(1), new AfMode(2), new AfMode(3), new AfMode(4), new AfMode(5)});

   public AfMode(int value) {
      this.value = value;
   }

   @Override
   public boolean equals(Object other) {
      // Equality looks only at value, so new AfMode(3) equals the VALUES entry for 3.
      return other instanceof AfMode && this.value == ((AfMode)other).value;
   }

   @Override
   public int hashCode() {
      return Integer.hashCode(this.value);
   }

   @Override
   public String toString() {
      return "AfMode(value=" + this.value + ")";
   }
}
