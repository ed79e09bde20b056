#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven copied to target/aars
# (their classes.jar into target/classes, their res for aapt), compiles the app's and the AARs'
# resources with Debian's aapt into the R classes and one resource APK, tells Robolectric where they
# are, and links the sources that compile (all of src/main/java and stubs/ but those listed in
# build-excludes.txt) into target/compile-src, which kotlinc and javac compile.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
[ -f "$FRAMEWORK" ] || { echo "needs Debian's android-framework-res and aapt" >&2; exit 1; }

mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
res_args=()
packages=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  if [ ! -f "$dir/.unpacked" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir" 'classes.jar' 'AndroidManifest.xml' 'R.txt' 'res/*' 2>/dev/null || true
    if [[ "$name" == refresh-* ]]; then
      # SmartRefreshLayout is built against the support library: map its names to AndroidX
      java -cp "$T/tools/asm.jar:$T/tools/asm-tree.jar:$T/tools/asm-commons.jar" scripts/Jetify.java "$dir/classes.jar" "$T/classes"
    elif [ -f "$dir/classes.jar" ]; then
      unzip -qq -o "$dir/classes.jar" -d "$T/classes" -x "META-INF/*" 2>/dev/null || true
    fi
    # aapt v1 does not know the <id name="x"/> shorthand
    [ -d "$dir/res" ] && find "$dir/res" -path '*values*' -name '*.xml' \
      -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    touch "$dir/.unpacked"
  fi
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -s "$dir/R.txt" ] && [[ ! " ${packages[*]} " == *" $package "* ]]; then
    packages+=("$package")
  fi
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -I "$FRAMEWORK" \
  $( [ -d src/main/assets ] && echo -A src/main/assets ) -J "$T/generated-sources/r" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.sysaza.yinyuepai
EOF

rm -rf "$T/compile-src" && mkdir -p "$T/compile-src"
excluded=$(grep -v '^\s*#' build-excludes.txt | sed '/^\s*$/d' || true)
for root in src/main/java stubs "$T/generated-sources/r"; do
  [ -d "$root" ] || continue
  (cd "$root" && find . -name '*.java' -o -name '*.kt') | sed 's#^\./##' | while read -r f; do
    if ! grep -qxF "$f" <<<"$excluded"; then
      mkdir -p "$T/compile-src/$(dirname "$f")"
      ln -sf "$PWD/$root/$f" "$T/compile-src/$f"
    fi
  done
done
