/*
 * Declares every callback a player observer receives, covering commands, cues, loading, playing
 * state, media changes, playback parameters, errors, position jumps, rendering, surface and video
 * size, timeline, tracks and volume. None has a default body, so an implementer must define each
 * one, even those it ignores.
 */
package unnamed;

import java.util.List;

public interface PlayerListener {
	void onAvailableCommandsChanged(PlayerCommands availableCommands);

	void onCues(CueGroup cueGroup);

	void onCues(List cues);

	void onEvents(Player player, PlayerEvents events);

	void onIsLoadingChanged(boolean isLoading);

	void onIsPlayingChanged(boolean isPlaying);

	void onLoadingChanged(boolean isLoading);

	void onMediaItemTransition(MediaItem mediaItem, int reason);

	void onMediaMetadataChanged(MediaMetadata mediaMetadata);

	void onMetadata(Metadata metadata);

	void onPlayWhenReadyChanged(boolean playWhenReady, int reason);

	void onPlaybackParametersChanged(PlaybackParameters playbackParameters);

	void onPlaybackStateChanged(int playbackState);

	void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason);

	void onPlayerError(PlaybackException error);

	void onPlayerErrorChanged(PlaybackException error);

	/**
	 * Takes both flags at once, while onPlayWhenReadyChanged and onPlaybackStateChanged report
	 * each separately.
	 */
	void onPlayerStateChanged(boolean playWhenReady, int playbackState);

	void onPositionDiscontinuity(int reason);

	void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason);

	void onRenderedFirstFrame();

	void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled);

	void onSurfaceSizeChanged(int width, int height);

	void onTimelineChanged(Timeline timeline, int reason);

	void onTracksChanged(Tracks trackGroups);

	void onVideoSizeChanged(VideoSize videoSize);

	void onVolumeChanged(float volume);
}
