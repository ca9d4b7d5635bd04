# Run after a flash: disables the other modules that replace any of the same font files.
#TARGET
#CUR_ID
for MOD in /data/adb/modules/*; do
  ID=$(basename "$MOD")
  [ "$ID" = "$CUR_ID" ] && continue
  for NAME in $TARGET; do
    if [ -f "$MOD/system/fonts/$NAME" ]; then
      touch "$MOD/disable"
      echo "- Disabled $ID"
      break
    fi
  done
done
