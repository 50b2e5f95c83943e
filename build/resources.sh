#!/usr/bin/env bash
# Runs Debian's aapt over the app's and the AARs' resources: R.java for the app and each library package,
# the resources apk and test_config.properties that Robolectric loads, and each AAR's classes on the classpath.
set -euo pipefail
out=$(realpath "$1")
top=$(pwd)
fw=/usr/share/android-framework-res/framework-res.apk
res=() pkgs=()
for a in "$out"/aar/*.aar; do [ -d "${a%.aar}" ] || unzip -qo "$a" -d "${a%.aar}"; done
# This aapt reads no <id> tag in values: the same ids as <item type="id">.
find "$out"/aar/*/res -path '*/values*/*.xml' -exec sed -i 's/<id name=\("[^"]*"\) *\/>/<item type="id" name=\1\/>/g' {} +
for d in "$out"/aar/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  for j in "$d"classes.jar "$d"libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d "$out/classes"; fi; done
done
extra=$(printf '%s\n' "${pkgs[@]}" | grep -v '^com.dorlatec.tanisma$' | sort -u | paste -sd:)
mkdir -p "$out/generated-sources/r" "$out/test-classes/com/android/tools" "$top/src/main/assets"
aapt package -f -m --auto-add-overlay --extra-packages "$extra" -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I "$fw" -J "$out/generated-sources/r" -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
android_custom_package=com.dorlatec.tanisma
PROPS
