/*
 * Represents a version that is fixed at construction, ordered and compared by its integer code,
 * with a constant string form.
 */
package unnamed;

public final class Version implements Comparable {
   public static final Version CURRENT = new Version();
   public final int versionCode;

   public Version() {
      // Every instance gets the same code, so any two Version objects compare as equal.
      this.versionCode = 131861;
   }

   @Override
   public int compareTo(Object other) {
      // Passing anything that is not a Version makes this cast throw ClassCastException.
      Version version = (Version)other;
      return this.versionCode - version.versionCode;
   }

   @Override
   public String toString() {
      // The text is a constant and is not derived from versionCode.
      return "2.3.21";
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         Version version;
         if (other instanceof Version) {
            version = (Version)other;
         } else {
            version = null;
         }

         if (version == null) {
            return false;
         }
         return this.versionCode == version.versionCode;
      }
   }

   @Override
   public int hashCode() {
      // The hash is the code itself, which matches equals, since both use only versionCode.
      return this.versionCode;
   }
}
