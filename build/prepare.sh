#!/usr/bin/env bash
# Runs before javac (Maven's generate-sources phase). Arguments: the build directory, and an optional
# extra file of compile-set patterns (for a part that is being tried before it joins the set).
#  1. Unpacks each AAR: its classes.jar (and libs/*.jar) into classes/ (test-only AARs into
#     test-classes/), its res/ kept for aapt.
#  2. Copies the files named in build/compile-set.txt (and the extra file) from src/main/java into
#     set-src/, the source root javac compiles: the build grows as the set does.
#  3. Runs aapt: R.java for the app's package, for every other R package the code imports and for
#     each AAR's own package, all with the same ids; and the resource table resources.ap_.
#  4. Writes com/android/tools/test_config.properties so Robolectric loads the app's resources.
set -euo pipefail
shopt -s globstar nullglob
base=$(cd "$(dirname "$0")/.." && pwd)
out=$1
extra=${2:-}
aar_dir=$out/aar
mkdir -p "$aar_dir" "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r"

unpack() { # $1 aar, $2 classes dir
  local name; name=$(basename "$1" .aar)
  local dir=$aar_dir/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$1" -d "$dir"
    touch "$dir/.done"
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d "$2"
  done
  echo "$dir"
}
res_dirs=(); packages=()
for aar in "$out"/aars/main/*.aar; do
  dir=$(unpack "$aar" "$out/classes")
  [ -d "$dir/res" ] && res_dirs+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
for aar in "$out"/aars/test/*.aar; do
  [ -f "$out/aars/main/$(basename "$aar")" ] || unpack "$aar" "$out/test-classes" > /dev/null
done

rm -rf "$out/set-src"; mkdir -p "$out/set-src"
cd "$base/src/main/java"
for list in "$base/build/compile-set.txt" $extra; do
  while read -r pattern; do
    pattern=${pattern%%#*}; pattern=$(echo "$pattern" | xargs)
    [ -n "$pattern" ] || continue
    for f in $pattern; do
      [ -f "$f" ] && case "$f" in *.java) cp --parents "$f" "$out/set-src/";; esac
    done
  done < "$list"
done
cd "$base"
[ -d stubs/java ] && cp -r stubs/java/. "$out/set-src/"

# The R packages the code imports besides the app's own.
packages+=(com.base com.login com.yztm.common com.fenlatec.devtool com.fenvilin.ad com.gif)
extra_packages=$(printf '%s\n' "${packages[@]}" | grep -v '^com.lorvitix$' | sort -u | paste -sd:)
rm -rf "$out/generated-sources/r"; mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -J "$out/generated-sources/r" \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" -A src/main/assets \
  --extra-packages "$extra_packages" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -F "$out/resources.ap_"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.lorvitix
PROPS
