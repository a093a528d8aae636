/*
 * Creates storage readers for statement text, choosing a typed reader when the statement's first
 * three letters match one of three keywords and an untyped one otherwise. Every reader shares the
 * same storage backend, and close closes that backend.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;
import kotlin.text.StringsKt;

public final class ReaderFactory implements ReaderProvider {
   public final StorageBackend storage;

   public ReaderFactory(StorageBackend storage) {
      this.storage = storage;
   }

   @Override
   public StorageReader createReader(String path) {
      StorageBackend storage = this.storage;
      // Leading whitespace is trimmed only for the prefix test; both readers receive the original,
      // untrimmed path.
      String trimmed = StringsKt.trim(path).toString();
      if (trimmed.length() >= 3) {
         // Locale.ROOT keeps the uppercasing independent of the device locale. Example: "  select
         // 1" gives "SEL", while "PR" is too short and falls through to the untyped reader.
         String prefix = trimmed.substring(0, 3).toUpperCase(Locale.ROOT);
         // Statements starting with PRA, SEL or WIT get a typed reader with empty value buffers
         boolean typed;
         // The switch compares String hash codes first, and the equals call in each case rules out
         // other strings that happen to share a hash.
         switch (prefix.hashCode()) {
            case 79487:
               typed = prefix.equals("PRA");
               break;
            case 81978:
               typed = prefix.equals("SEL");
               break;
            case 85954:
               typed = prefix.equals("WIT");
               break;
            default:
               typed = false;
         }
         if (typed) {
            TypedReader reader = new TypedReader(storage, path);
            reader.intValues = new int[0];
            reader.longValues = new long[0];
            reader.doubleValues = new double[0];
            reader.stringValues = new String[0];
            reader.blobValues = new byte[0][];
            return reader;
         }
      }

      return new UntypedReader(storage, path);
   }

   @Override
   public void close() throws IOException {
      this.storage.close();
   }
}
