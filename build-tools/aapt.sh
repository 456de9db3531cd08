#!/usr/bin/env bash
# Android resources with Debian's aapt 1 (API 29 framework-res), run by Maven (generate-sources).
#   in : src/main/res, src/main/AndroidManifest.xml, target/aar/*.aar (copied by maven-dependency-plugin)
#   out: target/generated-sources/r/**/R.java   (app package + every library package, same ids)
#        target/res/resources.ap_               (resources.arsc + compiled res/ + AndroidManifest.xml)
#        target/generated-test-resources/com/android/tools/test_config.properties (Robolectric)
# usage: aapt.sh <android-all.jar> [build dir, default target]
set -euo pipefail
cd "$(dirname "$0")/.."
ANDROID_ALL=${1:?path of org.robolectric:android-all jar}
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
OUT=${2:-target}
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] || { echo "need: apt-get install aapt android-framework-res" >&2; exit 1; }

# 1. unzip each AAR; library res folders + package names (for their R classes)
rm -rf "$OUT/aars" "$OUT/aar-res" "$OUT/generated-sources/r" "$OUT/res" "$OUT/android-extras" "$OUT/generated-test-resources"
mkdir -p "$OUT/aars" "$OUT/generated-sources/r" "$OUT/res" "$OUT/android-extras/res/values"
lib_res=(); lib_r=()
for f in "$OUT"/aar/*.aar; do
  d="$OUT/aars/$(basename "$f" .aar)"
  unzip -q -o "$f" -d "$d" 'res/*' R.txt AndroidManifest.xml 2>/dev/null || true
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then lib_res+=("$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && lib_r+=("$p=$d/R.txt")
  fi
done

# 2. aapt2-only syntax -> aapt 1 syntax (copies into target/aar-res/NNN/res)
java build-tools/NormalizeRes.java "$OUT/aar-res" "${lib_res[@]}"
res_args=(-S src/main/res)
for r in "$OUT"/aar-res/*/res; do res_args+=(-S "$r"); done

# 3. framework resources newer than API 29: a tiny extra "android" package declaring them with
#    their real public ids, read from android-all's android.R$<type>
aapt d resources "$FRAMEWORK" 2>/dev/null | sed -n 's/^ *spec resource 0x[0-9a-f]* android:\([a-z]*\/[A-Za-z0-9_.]*\).*/\1/p' | sort -u > "$OUT/android-extras/api29.txt"
grep -rhoE '@android:[a-z]+/[A-Za-z0-9_.]+|android:[A-Za-z0-9_]+' src/main/res "$OUT/aar-res" \
  | sed -E 's#^@android:##; s#^android:([A-Za-z0-9_]+)$#attr/\1#' | sort -u > "$OUT/android-extras/used.txt"
comm -13 "$OUT/android-extras/api29.txt" "$OUT/android-extras/used.txt" \
  | grep -vE '^attr/(Animation|TextAppearance|Theme|Widget|attr)$' > "$OUT/android-extras/missing.txt" || true
{
  echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  for type in $(cut -d/ -f1 "$OUT/android-extras/missing.txt" | sort -u); do
    javap -cp "$ANDROID_ALL" -constants "android.R\$$type" > "$OUT/android-extras/R_$type.txt"
    for name in $(grep "^$type/" "$OUT/android-extras/missing.txt" | cut -d/ -f2); do
      id=$(sed -n "s/.* int $name = \([0-9]*\);/\1/p" "$OUT/android-extras/R_$type.txt")
      if [ -z "$id" ]; then echo "warning: android:$type/$name is in no android.R\$$type" >&2; continue; fi
      case $type in
        attr)  case $name in lStar) f=float;; *) f='reference|string|integer|boolean|color|float|dimension|fraction';; esac
               echo "  <attr name=\"$name\" format=\"$f\"/>";;
        color) echo "  <color name=\"$name\">#ff000000</color>";;
        dimen) echo "  <dimen name=\"$name\">0dp</dimen>";;
        *)     echo "  <item type=\"$type\" name=\"$name\" format=\"string\"/>";;
      esac
      printf '  <public type="%s" name="%s" id="0x%08x"/>\n' "$type" "$name" "$id"
    done
  done
  echo '</resources>'
} > "$OUT/android-extras/res/values/values.xml"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$OUT/android-extras/AndroidManifest.xml"
aapt package -f -x -M "$OUT/android-extras/AndroidManifest.xml" -S "$OUT/android-extras/res" -F "$OUT/android-extras/android-extras.apk"

# 4. merge and compile everything
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml \
  -I "$FRAMEWORK" -I "$OUT/android-extras/android-extras.apk" \
  "${res_args[@]}" \
  -J "$OUT/generated-sources/r" --output-text-symbols "$OUT/res" \
  -F "$OUT/res/resources.ap_" 2> >(grep -vE 'ResTable_typeSpec entry count inconsistent|is beyond type entryCount|is larger than entry count|Package not found for resource' >&2)

# 5. R classes of the libraries: only their own symbols (from each AAR's R.txt), with the app's ids
java build-tools/GenLibR.java "$OUT/res/R.txt" "$OUT/generated-sources/r" "${lib_r[@]}"

# 6. Robolectric (binary resources mode) finds these through the test class path
mkdir -p "$OUT/generated-test-resources/com/android/tools"
cat > "$OUT/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(cd "$OUT" && pwd)/res/resources.ap_
android_custom_package=$APP_PKG
PROPS
