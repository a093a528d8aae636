/*
 * Renders one message entry and its status line in a composer-driven UI. drawDropItem is the entry
 * point: it opens a column layout node, emits the sender label, then picks by the DropStatus
 * subtype between drawStatusChip and drawStatusText, which use formatTime and the shared
 * timeFormatter for clock times. Each of the three drawing methods follows the same pattern: it
 * opens a restart group, folds per-argument change bits into a dirty mask, either draws or skips
 * to the group end, and stores a restart object holding its arguments. Every start call must be
 * matched by its end call in the same order.
 */
package unnamed;

import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class DropStatusView {
   /**
    * The zone is needed because an Instant carries no local date or time, and formatting HH:mm
    * from it without a zone throws.
    */
   public static final DateTimeFormatter timeFormatter = DateTimeFormatter.ofPattern("HH:mm").withZone(ZoneId.systemDefault());

   public static final void drawStatusText(String text, boolean encrypted, boolean underline, Composer composer, int changed, int defaults) {
      composer.startRestartGroup(640803408);
      // Each argument owns a small slot of bits: text uses 2/4, encrypted 16/32 (only from the
      // caller's changed), underline 128/256.
      int dirty = (composer.changed(text) ? 4 : 2) | changed;
      int underlineDefault = defaults & 4;
      int dirtyAll;
      if (underlineDefault != 0) {
         dirtyAll = dirty | 0x180;
      } else {
         dirtyAll = dirty | (composer.changed(underline) ? 256 : 128);
      }
      if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x93) != 146)) {
         if (underlineDefault != 0) {
            // Bit 4 of defaults means the caller omitted underline, so it falls back to false.
            underline = false;
         }
         // underline selects the wider 0.95 fill modifier; otherwise a fixed 245 width with a 0.54
         // fill is used.
         SurfaceLayout.surface(underline ? SizeModifiers.fillWidthFraction(EmptyModifier.INSTANCE, 0.95F) : SizeModifiers.fillWidthFraction(SizeModifiers.width(245.0F), 0.54F), false, null,
               LambdaCache.cached(2013218703, new StatusTextContent(text, encrypted, underline), composer), composer, 3072, 6);
      } else {
         composer.skipToGroupEnd();
      }
      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         // The stored restart object keeps the original arguments so the composer can rerun this
         // call on its own later.
         scope.updateBlock = new StatusTextRestart(text, encrypted, underline, changed, defaults);
      }
   }

   public static final void drawDropItem(DropItem item, String senderName, Instant sentAt, ValueProvider onReplicate, Modifier modifier, int dropCount, List arrivalTimes, Composer composer, int changed) {
      composer.startRestartGroup(1783275485);
      // Bit flags mark which arguments changed since the last composition
      int dirty = changed | (composer.changed(item) ? 4 : 2) | (composer.changed(senderName) ? 32 : 16)
            | (composer.changed(sentAt) ? 256 : 128) | (composer.changed(onReplicate) ? 2048 : 1024)
            | 0x6000 | (composer.changed(dropCount) ? 131072 : 65536) | (composer.changed(arrivalTimes) ? 1048576 : 524288);
      // 0x92493 reads bit 0 plus the low "unchanged" bit of each argument slot; the modifier slot
      // is forced to 0x6000, so it always reads as unchanged and never forces a rerun by itself.
      if (composer.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
         composer.startDefaults();
         EmptyModifier empty = EmptyModifier.INSTANCE;
         Modifier currentModifier;
         // The caller's modifier is kept only when bit 0 of changed is set and the defaults are
         // still valid; otherwise EmptyModifier is used.
         if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd();
            currentModifier = modifier;
         } else {
            currentModifier = empty;
         }
         composer.endDefaults();
         boolean isIncoming;
         if (item.direction == Direction.INCOMING) {
            isIncoming = true;
         } else {
            isIncoming = false;
         }
         DropStatus status = item.status;
         Modifier fullWidth = SizeModifiers.fillWidthFraction(currentModifier, 1.0F);
         HorizontalAlignment alignment = isIncoming ? Alignments.START : Alignments.END;
         ColumnMeasurePolicy policy = ColumnPolicies.measurePolicy(new SpacedArrangement(8.0F, new AlignmentLambda(5)), alignment, composer, 6);
         int hashCode = Long.hashCode(composer.compoundKeyHash);
         LocalValues locals = composer.currentLocals();
         Modifier materialized = MediaUtils.rememberModifier(composer, fullWidth);
         composer.startReusableNode();
         // A new layout node is created only while inserting; otherwise the existing node is
         // reused. Its policy, locals, key hash and modifier are then set before any child is
         // emitted.
         if (composer.inserting) {
            composer.createNode(NodeFactories.LAYOUT_NODE);
         } else {
            composer.useNode();
         }
         NodeUpdater.set(NodeSetters.MEASURE_POLICY, composer, policy);
         NodeUpdater.set(NodeSetters.LOCALS, composer, locals);
         Integer hash = hashCode;
         NodeUpdater.set(NodeSetters.COMPOSITE_KEY_HASH, composer, hash);
         NodeUpdater.updateHash(composer);
         NodeUpdater.set(NodeSetters.MODIFIER, composer, materialized);
         long labelColor = ColorValues.colorOf(4291879139L);
         long fontSize = TextUnits.sp(12);
         TextWeight weight = TextWeight.MEDIUM;
         Modifier padded = PaddingModifiers.padding(empty, 8.0F, 0.0F, 2);
         modifier = currentModifier;
         // Shifting right by 3 moves senderName's bits (16/32) into the first slot of the label
         // call, so a changed name (32) becomes 4.
         TextLabel.render(senderName, padded, labelColor, fontSize, weight, 0L, null, 0L, 0, false, 0, 0, null, composer, dirty >> 3 & 0xe | 0x1861b0, 262056);
         if (Intrinsics.areEqual(status, DropUnseen.INSTANCE)) {
            composer.startReplaceGroup(-149314575);
            // Incoming entries count arrivalTimes and outgoing ones use dropCount. Example: three
            // arrival times give "3 neue Drops", while a dropCount of 1 gives "Drop gesendet".
            // dirty & 0x1c00 passes onReplicate's bits straight into the chip's action slot.
            drawStatusChip(isIncoming ? (arrivalTimes.size() > 1 ? arrivalTimes.size() + " neue Drops" : "Neuer Drop")
                  : (dropCount > 1 ? dropCount + " Drops gesendet" : "Drop gesendet"), null, isIncoming, onReplicate, composer, dirty & 0x1c00, 2);
            if (isIncoming) {
               composer.startReplaceGroup(-148827782);
               // The time formatter lambda is created once and kept in the composition
               Object formatter = composer.rememberedValue();
               if (formatter == SlotMarkers.EMPTY) {
                  formatter = new FormatterLambda(6);
                  composer.updateRememberedValue(formatter);
               }
               // The arrival times are joined with ", ", and the text is underlined, and so
               // widened, only when there is more than one.
               drawStatusText("Empfangen um ".concat(CollectionText.joinToString(arrivalTimes, ", ", null, null, (Function1)formatter, 30)), false, arrivalTimes.size() > 1, composer, 48, 0);
               composer.end(false);
            } else {
               composer.startReplaceGroup(-148550053);
               composer.end(false);
            }
            composer.end(false);
         } else if (status instanceof DropRetryWindow) {
            composer.startReplaceGroup(-148468430);
            if (isIncoming) {
               composer.startReplaceGroup(-148442204);
               Instant canRepeat = ((DropRetryWindow)status).deadline;
               // A negative remaining time counts as 0. Minutes round up, so 61 seconds shows 2
               // and 0 seconds shows 0. The chip is in its success state only while sentAt is
               // before the deadline.
               long seconds = Duration.between(sentAt, canRepeat).getSeconds();
               // The extra 6 sets the label slot's bits, so drawStatusChip skips its own change
               // check for the fixed label text.
               drawStatusChip("1\u00d7 wiederholen",
                     StringConcat.surroundInt((int)Math.ceil((seconds < 0L ? 0L : seconds) / 60.0), "Noch ", " Minuten verf\u00fcgbar"),
                     sentAt.isBefore(canRepeat), onReplicate, composer, dirty & 0x1c00 | 6, 0);
               composer.end(false);
            } else {
               composer.startReplaceGroup(-147948963);
               drawStatusText(StringConcat.surround("Angesehen um ", formatTime(((DropRetryWindow)status).viewedAt), " Uhr"), true, false, composer, 48, 4);
               composer.end(false);
            }
            composer.end(false);
         } else {
            // Any other status closes the open replace group, logs, and returns at once, so no
            // restart object is stored for this call.
            if (!(status instanceof DropViewed)) {
               composer.startReplaceGroup(272277380);
               composer.end(false);
               ErrorLog.logUnexpected();
               return;
            }
            composer.startReplaceGroup(-147770651);
            drawStatusText(StringConcat.surround("Angesehen um ", formatTime(((DropViewed)status).viewedAt), " Uhr"), true, false, composer, 48, 4);
            composer.end(false);
         }
         composer.end(true);
      } else {
         composer.skipToGroupEnd();
      }
      Modifier finalModifier = modifier;
      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new DropItemRestart(item, senderName, sentAt, onReplicate, finalModifier, dropCount, arrivalTimes, changed);
      }
   }

   public static final void drawStatusChip(String label, String subLabel, boolean successState, ValueProvider action, Composer composer, int changed, int defaults) {
      composer.startRestartGroup(1605702731);
      int dirty;
      // A slot's change check runs only when the caller left that slot's bits at zero, so bits the
      // caller supplies are used as given.
      if ((changed & 6) == 0) {
         dirty = (composer.changed(label) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      int subLabelDefault = defaults & 2;
      if (subLabelDefault != 0) {
         dirty |= 0x30;
      } else if ((changed & 0x30) == 0) {
         dirty |= composer.changed(subLabel) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         dirty |= composer.changed(successState) ? 256 : 128;
      }
      if ((changed & 0xc00) == 0) {
         dirty |= composer.changed(action) ? 2048 : 1024;
      }
      String shownSubLabel;
      // 0x493 reads bit 0 plus the low bit of the four argument slots; 1170 means all four are
      // unchanged.
      if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
         if (subLabelDefault != 0) {
            shownSubLabel = null;
         } else {
            shownSubLabel = subLabel;
         }
         Modifier chipModifier = SizeModifiers.fillWidthFraction(SizeModifiers.width(260.0F), 0.7F);
         ComposableBlock content = LambdaCache.cached(1147542060, new ChipContent(label, shownSubLabel, successState), composer);
         int shifted = dirty >> 3;
         // Shifting by 3 moves successState's bits (0x180 to 0x30) and action's bits (0xc00 to
         // 0x180) into the surface call's second and third slots.
         SurfaceLayout.surface(chipModifier, successState, action, content, composer, shifted & 0x380 | (shifted & 0x70 | 0xc06), 0);
      } else {
         composer.skipToGroupEnd();
         // When skipped, the restart object still receives the caller's subLabel as it was passed.
         shownSubLabel = subLabel;
      }
      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new StatusChipRestart(label, shownSubLabel, successState, action, changed, defaults);
      }
   }

   /**
    * Returns the time as HH:mm, or logs and returns null if formatting throws a RuntimeException.
    */
   public static final String formatTime(Instant time) {
      try {
         String formatted = timeFormatter.format(time);
         return formatted;
      } catch (RuntimeException e) {
         ErrorLog.logError("Der Drop-Zeitpunkt konnte nicht formatiert werden.", e);
         return null;
      }
   }
}
