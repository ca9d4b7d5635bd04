# Emoji module: run by Magisk's installer with MODPATH set. The module already holds the emoji
# font as system/fonts/NotoColorEmoji.ttf, which replaces the system's at boot.
# DEF_FONT and TARGET_FONTS hold the names of the apps chosen in the app.
#DEF_FONT
#TARGET_FONTS
# 1: the chosen apps' own emoji copies are replaced too
SMART_MODE=0
# 1: the updatable emoji font of Android 12 and later is removed, so the module's is used
ANDROID12_REPLACE=0

EMOJI="$MODPATH/system/fonts/NotoColorEmoji.ttf"

replace_app_emoji() {
  DIR="/data/data/$1"
  [ -d "$DIR" ] || return
  mkdir -p "$(dirname "$DIR/$2")"
  cp -f "$EMOJI" "$DIR/$2"
  OWNER=$(stat -c %u "$DIR")
  chown "$OWNER:$OWNER" "$DIR/$2"
  chmod 644 "$DIR/$2"
  ui_print "- Emoji replaced in $1"
}

if [ "$SMART_MODE" = 1 ]; then
  for APP in $DEF_FONT $TARGET_FONTS; do
    case "$APP" in
      Facebook) replace_app_emoji com.facebook.katana app_ras_blobs/FacebookEmoji.ttf ;;
      Messenger) replace_app_emoji com.facebook.orca app_ras_blobs/FacebookEmoji.ttf ;;
    esac
  done
fi

if [ "$ANDROID12_REPLACE" = 1 ] && [ "$API" -ge 31 ]; then
  for FILE in $(find /data/fonts/files -name '*Emoji*' 2>/dev/null); do
    rm -rf "$(dirname "$FILE")"
    ui_print "- Removed $FILE"
  done
fi

set_perm_recursive "$MODPATH" 0 0 0755 0644
