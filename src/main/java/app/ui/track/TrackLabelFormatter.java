/*
 * Builds the readable label for a player track. It first works out whether the format is video or
 * audio, then joins the fitting pieces: role, resolution and bitrate for video, and language,
 * channel layout and bitrate for audio. Any other track gets only its language label. Every join
 * goes through joinNonEmpty, which skips empty pieces and links the rest with the item-list string
 * resource. An empty result is replaced by the unknown-track string.
 */
package app.ui.track;

import android.content.res.Resources;
import android.text.TextUtils;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ui.TrackNameProvider;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;

import com.ralledor.downloader.R;

import java.util.Locale;
import java.util.Objects;

public class TrackLabelFormatter implements TrackNameProvider {

  public final Resources resources;

  /**
   * Creates a formatter for track labels.
   *
   * @param resources Resources used to look up the label strings.
   */
  public TrackLabelFormatter(Resources resources) {

    this.resources = Objects.requireNonNull(resources);
  }

  @Override
  public String getTrackName(Format format) {
    // Track types: 2 = video, 1 = audio, -1 = unknown.
    int trackType = MimeTypes.getTrackType(format.sampleMimeType);
    // Fallback order when the sample MIME type gives no type: codecs first, then dimensions, then
    // channel count or sample rate. For example, no MIME type and no known codecs but width 1280
    // makes the track video.
    if (trackType == -1) {
      if (MimeTypes.getVideoMimeType(format.codecs) != null) {
        trackType = 2;
      } else if (MimeTypes.getAudioMimeType(format.codecs) != null) {
        trackType = 1;
      } else if (format.width != -1 || format.height != -1) {
        trackType = 2;
      } else if (format.channelCount != -1 || format.sampleRate != -1) {
        trackType = 1;
      }
    }
    String trackName;
    if (trackType == 2) {
      String roleLabel = buildRoleLabel(format);
      int width = format.width;
      int height = format.height;
      // Shown only when both width and height are known. A single known dimension adds no
      // resolution.
      String resolution =
          width != -1 && height != -1
              ? resources.getString(R.string.exo_track_resolution, width, height)
              : "";
      trackName =
          joinNonEmpty(
              roleLabel,
              resolution,
              buildBitrateString(format));
    } else if (trackType == 1) {
      String languageLabel = buildLanguageLabel(format);
      String channelLabel = "";
      int channelCount = format.channelCount;
      // A count of 0 or below gets no channel label. Counts 6 and 7 both read as 5.1, while 3, 4,
      // 5 and anything above 8 get the generic surround label.
      if (channelCount != -1 && channelCount >= 1) {
        switch (channelCount) {
          case 1:
            channelLabel = resources.getString(R.string.exo_track_mono);
            break;
          case 2:
            channelLabel = resources.getString(R.string.exo_track_stereo);
            break;
          case 6:
          case 7:
            channelLabel = resources.getString(R.string.exo_track_surround_5_point_1);
            break;
          case 8:
            channelLabel = resources.getString(R.string.exo_track_surround_7_point_1);
            break;
          default:
            channelLabel = resources.getString(R.string.exo_track_surround);
            break;
        }
      }
      trackName =
          joinNonEmpty(
              languageLabel,
              channelLabel,
              buildBitrateString(format));
    } else {
      trackName = buildLanguageLabel(format);
    }
    // An empty label falls back to the unknown-track string, so the result is never empty.
    return trackName.length() == 0 ? resources.getString(R.string.exo_track_unknown) : trackName;
  }

  public final String buildLanguageLabel(Format format) {
    String language = format.language;
    // "und" counts as no language. From API 21 the tag is parsed with forLanguageTag; older
    // versions use the Locale constructor. The name comes out in the device's default locale.
    String languageLabel =
        !TextUtils.isEmpty(language) && !"und".equals(language)
            ? (Util.SDK_INT >= 21
                    ? Locale.forLanguageTag(language)
                    : new Locale(language))
                .getDisplayName()
            : "";
    languageLabel = joinNonEmpty(languageLabel, buildRoleLabel(format));
    // format.label is used only when both the language and the role labels are empty.
    if (TextUtils.isEmpty(languageLabel)) {
      languageLabel = TextUtils.isEmpty(format.label) ? "" : format.label;
    }
    return languageLabel;
  }

  public final String buildRoleLabel(Format format) {
    String roleLabel = "";
    // Roles are appended in a fixed order. For example, flags 2 and 8 together join the alternate
    // label and then the commentary label. The 0x440 mask matches either of its two bits.
    if ((format.roleFlags & 2) != 0) {
      roleLabel = resources.getString(R.string.exo_track_role_alternate);
    }
    if ((format.roleFlags & 4) != 0) {
      roleLabel = joinNonEmpty(roleLabel, resources.getString(R.string.exo_track_role_supplementary));
    }
    if ((format.roleFlags & 8) != 0) {
      roleLabel = joinNonEmpty(roleLabel, resources.getString(R.string.exo_track_role_commentary));
    }
    if ((format.roleFlags & 0x440) != 0) {
      roleLabel = joinNonEmpty(roleLabel, resources.getString(R.string.exo_track_role_closed_captions));
    }
    return roleLabel;
  }

  public final String buildBitrateString(Format format) {
    int bitrate = format.bitrate;
    return bitrate == -1
        ? ""
        : resources.getString(R.string.exo_track_bitrate, bitrate / 1000000f);
  }

  public final String joinNonEmpty(String... items) {
    String itemList = "";
    // The first non-empty item is taken as it is, and each later one is wrapped with the list so
    // far. For example, "English", "" and "Stereo" give exo_item_list("English", "Stereo").
    for (String item : items) {
      if (item.length() > 0) {
        if (TextUtils.isEmpty(itemList)) {
          itemList = item;
        } else {
          itemList = resources.getString(R.string.exo_item_list, itemList, item);
        }
      }
    }
    return itemList;
  }
}
