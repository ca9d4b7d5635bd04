/*
 * Snapshot of a media player's state: timeline, periods, positions, status code, error, tracks and
 * play flags. Four position fields stay volatile and writable. Each with method builds a new
 * snapshot copying every field except the ones it replaces, reading the volatile fields at the
 * time of the call; later writes to the source therefore do not reach the copy. createInitial
 * gives the starting snapshot, and isPlaying derives active playback from three fields.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.gms.internal.ads.zzabm;
import com.google.android.gms.internal.ads.zzav;
import com.google.android.gms.internal.ads.zzbf;
import com.google.android.gms.internal.ads.zzjn;
import com.google.android.gms.internal.ads.zzxo;
import com.google.android.gms.internal.ads.zzzr;

import java.util.List;

public final class PlaybackState {

  /**
   * Holds a new Object created once when the class loads; createInitial uses this same instance
   * for both periodId and currentPeriodId.
   */
  public static final zzxo UNSET_PERIOD_ID = new zzxo(-1L, new Object());

  public final zzbf timeline;
  public final zzxo periodId;
  public final long requestedPositionUs;
  public final long durationUs;
  public final int playbackState;
  public final zzjn playbackError;
  public final boolean isLoading;
  public final zzzr trackGroups;
  public final zzabm manifest;
  public final List metadata;

  public final zzxo currentPeriodId;
  public final boolean playWhenReady;
  public final int repeatMode;
  public final int playbackSuppression;
  public final zzav playerInfo;
  /**
   * These four fields are volatile and not final, so they can be written after construction and
   * their updates are seen by other threads; every other field is fixed.
   */
  public volatile long bufferedPositionUs;
  public volatile long totalBufferedDurationUs;
  public volatile long contentPositionUs;
  public volatile long resumePositionUs;

  /**
   * Stores each argument as given, with no checks, so null or out-of-range values pass through.
   */
  public PlaybackState(
      zzbf timeline,
      zzxo periodId,
      long requestedPositionUs,
      long durationUs,
      int playbackState,
      zzjn playbackError,
      boolean isLoading,
      zzzr trackGroups,
      zzabm manifest,
      List metadata,
      zzxo currentPeriodId,
      boolean playWhenReady,
      int repeatMode,
      int playbackSuppression,
      zzav playerInfo,
      long bufferedPositionUs,
      long totalBufferedDurationUs,
      long contentPositionUs,
      long resumePositionUs) {
    this.timeline = timeline;
    this.periodId = periodId;
    this.requestedPositionUs = requestedPositionUs;
    this.durationUs = durationUs;
    this.playbackState = playbackState;
    this.playbackError = playbackError;
    this.isLoading = isLoading;
    this.trackGroups = trackGroups;
    this.manifest = manifest;
    this.metadata = metadata;
    this.currentPeriodId = currentPeriodId;
    this.playWhenReady = playWhenReady;
    this.repeatMode = repeatMode;
    this.playbackSuppression = playbackSuppression;
    this.playerInfo = playerInfo;
    this.bufferedPositionUs = bufferedPositionUs;
    this.totalBufferedDurationUs = totalBufferedDurationUs;
    this.contentPositionUs = contentPositionUs;
    this.resumePositionUs = resumePositionUs;
  }

  public static PlaybackState createInitial(zzabm manifest) {
    // Starting values: requested position -9223372036854775807 (Long.MIN_VALUE + 1), state 1,
    // repeat mode 1, no error, not loading, playWhenReady false, and all buffered, content and
    // resume positions 0, with the given manifest.
    return new PlaybackState(
        zzbf.a,
        UNSET_PERIOD_ID,
        /* requestedPositionUs= */ -9223372036854775807L,
        /* durationUs= */ 0,
        /* playbackState= */ 1,
        /* playbackError= */ null,
        /* isLoading= */ false,
        zzzr.d,
        manifest,
        com.google.android.gms.internal.ads.s.e,
        UNSET_PERIOD_ID,
        /* playWhenReady= */ false,
        /* repeatMode= */ 1,
        /* playbackSuppression= */ 0,
        zzav.d,
        /* bufferedPositionUs= */ 0,
        /* totalBufferedDurationUs= */ 0,
        /* contentPositionUs= */ 0,
        /* resumePositionUs= */ 0);
  }

  /**
   * Replaces the period, the positions passed in, the track groups, manifest and metadata, and
   * keeps bufferedPositionUs. resumePositionUs becomes SystemClock.elapsedRealtime(), in
   * milliseconds since boot, and is not taken from an argument.
   */
  public final PlaybackState withNewPeriod(
      zzxo periodId,
      long contentPositionUs,
      long requestedPositionUs,
      long durationUs,
      long totalBufferedDurationUs,
      zzzr trackGroups,
      zzabm manifest,
      List metadata) {
    return new PlaybackState(
        timeline,
        periodId,
        requestedPositionUs,
        durationUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        manifest,
        metadata,
        currentPeriodId,
        playWhenReady,
        repeatMode,
        playbackSuppression,
        playerInfo,
        bufferedPositionUs,
        totalBufferedDurationUs,
        contentPositionUs,
        SystemClock.elapsedRealtime());
  }

  /**
   * Changes only the timeline.
   */
  public final PlaybackState withTimeline(zzbf timeline) {
    return new PlaybackState(
        timeline,
        periodId,
        requestedPositionUs,
        durationUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        manifest,
        metadata,
        currentPeriodId,
        playWhenReady,
        repeatMode,
        playbackSuppression,
        playerInfo,
        bufferedPositionUs,
        totalBufferedDurationUs,
        contentPositionUs,
        resumePositionUs);
  }

  /**
   * Changes only the playback state code; the error and all other fields are kept.
   */
  public final PlaybackState withPlaybackState(int playbackState) {
    return new PlaybackState(
        timeline,
        periodId,
        requestedPositionUs,
        durationUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        manifest,
        metadata,
        currentPeriodId,
        playWhenReady,
        repeatMode,
        playbackSuppression,
        playerInfo,
        bufferedPositionUs,
        totalBufferedDurationUs,
        contentPositionUs,
        resumePositionUs);
  }

  /**
   * Changes only the error; the playback state code is kept as it is.
   */
  public final PlaybackState withPlaybackError(zzjn playbackError) {
    return new PlaybackState(
        timeline,
        periodId,
        requestedPositionUs,
        durationUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        manifest,
        metadata,
        currentPeriodId,
        playWhenReady,
        repeatMode,
        playbackSuppression,
        playerInfo,
        bufferedPositionUs,
        totalBufferedDurationUs,
        contentPositionUs,
        resumePositionUs);
  }

  /**
   * Changes only the loading flag.
   */
  public final PlaybackState withIsLoading(boolean isLoading) {
    return new PlaybackState(
        timeline,
        periodId,
        requestedPositionUs,
        durationUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        manifest,
        metadata,
        currentPeriodId,
        playWhenReady,
        repeatMode,
        playbackSuppression,
        playerInfo,
        bufferedPositionUs,
        totalBufferedDurationUs,
        contentPositionUs,
        resumePositionUs);
  }

  /**
   * Replaces currentPeriodId and leaves periodId unchanged.
   */
  public final PlaybackState withAdPeriodId(zzxo adPeriodId) {
    return new PlaybackState(
        timeline,
        periodId,
        requestedPositionUs,
        durationUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        manifest,
        metadata,
        adPeriodId,
        playWhenReady,
        repeatMode,
        playbackSuppression,
        playerInfo,
        bufferedPositionUs,
        totalBufferedDurationUs,
        contentPositionUs,
        resumePositionUs);
  }

  /**
   * Replaces repeatMode, playbackSuppression and playWhenReady together.
   */
  public final PlaybackState withRepeatMode(
      int repeatMode, int playbackSuppression, boolean playWhenReady) {
    return new PlaybackState(
        timeline,
        periodId,
        requestedPositionUs,
        durationUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        manifest,
        metadata,
        currentPeriodId,
        playWhenReady,
        repeatMode,
        playbackSuppression,
        playerInfo,
        bufferedPositionUs,
        totalBufferedDurationUs,
        contentPositionUs,
        resumePositionUs);
  }

  /**
   * True only when the state code is 3, playWhenReady is set and suppression is 0. Example: state
   * 3 with suppression 1 gives false.
   */
  public final boolean isPlaying() {
    return playbackState == 3 && playWhenReady && playbackSuppression == 0;
  }
}
