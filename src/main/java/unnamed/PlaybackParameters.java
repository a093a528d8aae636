/*
 * Holds an immutable playback speed and pitch pair, both required to be positive, with value
 * equality, a consistent hash, and a fixed-format string form.
 */
package unnamed;

import java.util.Locale;

public final class PlaybackParameters {
   public static final PlaybackParameters DEFAULT = new PlaybackParameters(1.0F, 1.0F);
   public final float speed;
   public final float pitch;
   public final int scaledUsPerMs;

   static {
      PlatformUtil.intToStringMaxRadix(0);
      PlatformUtil.intToStringMaxRadix(1);
   }

   public PlaybackParameters(float speed, float pitch) {
      // These checks also reject NaN, since NaN > 0 is false, which keeps the float == in equals
      // in line with the raw-bit hash.
      ArgumentChecks.checkArgument(speed > 0.0F);
      ArgumentChecks.checkArgument(pitch > 0.0F);
      this.speed = speed;
      this.pitch = pitch;
      // speed is scaled by 1000 and rounded, so a speed of 1.5 gives 1500.
      this.scaledUsPerMs = Math.round(speed * 1000.0F);
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (obj != null && PlaybackParameters.class == obj.getClass()) {
         PlaybackParameters other = (PlaybackParameters) obj;
         return this.speed == other.speed && this.pitch == other.pitch;
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      int result = 17;
      result = 31 * result + Float.floatToRawIntBits(this.speed);
      result = 31 * result + Float.floatToRawIntBits(this.pitch);
      return result;
   }

   @Override
   public String toString() {
      Object[] args = new Object[]{this.speed, this.pitch};
      String deviceInfo = PlatformUtil.DEVICE_INFO;
      // Locale.US fixes the decimal point, so a speed of 1.5 prints as "speed=1.50".
      return String.format(Locale.US, "PlaybackParameters(speed=%.2f, pitch=%.2f)", args);
   }
}
