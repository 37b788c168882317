#!/usr/bin/env bash
# Build step run by the pom (phase generate-sources): takes the AARs that dependency:copy
# fetched, puts their classes on the class path (target/classes), links the app's and the
# libraries' resources with Debian's aapt into R.java and a resource package, and tells
# Robolectric where the manifest, resources and assets are.
# Usage: android-prep.sh <basedir> <target dir>
set -euo pipefail
base=$1 target=$2
aar=$target/aar gen=$target/generated-sources/r classes=$aar/classes
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework missing: apt-get install android-framework-res" >&2; exit 1; }
mkdir -p "$classes" "$gen" "$target/test-classes/com/android/tools"
res_args=() packages=()
for f in "$aar"/files/*.aar; do
  name=$(basename "$f" .aar) dir=$aar/$name
  if [ ! -d "$dir" ] || [ "$f" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$f" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$dir" 2>/dev/null || true
    # Debian's aapt (1.x) reads <id> only as <item type="id">, and takes a format on an
    # android: attribute inside a styleable for a second definition
    find "$dir" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
      -e 's/<id name="([^"]*)"\s*\/>/<item type="id" name="\1"\/>/g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
      # exit code 11: the jar has no META-INF to leave out
      if [ -f "$j" ]; then unzip -qq -o "$j" -x 'META-INF/*' -d "$classes" 2>/dev/null || [ $? -eq 11 ]; fi
    done
  fi
  if [ -d "$dir/res" ] && [ -s "$dir/R.txt" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
mkdir -p "$target/classes" && cp -r "$classes/." "$target/classes/"
extra=$(IFS=:; echo "${packages[*]}")
mkdir -p "$base/src/main/assets"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -A "$base/src/main/assets" -I "$framework" \
  --extra-packages "$extra" -J "$gen" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.tech.qr
PROPS
