#!/sbin/sh
# Module installer (META-INF/com/google/android/update-binary), run as: sh update-binary dummy OUTFD ZIP
# Magisk's own util_functions.sh unpacks the zip into the module folder and runs customize.sh.
umask 022

OUTFD=$2
ZIPFILE=$3

ui_print() { echo "$1"; }

require_magisk() {
  ui_print "*********************************"
  ui_print " Magisk v20.4 or later is needed "
  ui_print "*********************************"
  exit 1
}

mount /data 2>/dev/null

[ -f /data/adb/magisk/util_functions.sh ] || require_magisk
. /data/adb/magisk/util_functions.sh
[ "$MAGISK_VER_CODE" -lt 20400 ] && require_magisk

install_module
exit 0
