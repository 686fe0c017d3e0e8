#!/bin/sh
# Build step run by Maven (generate-sources): links the sources in the build, unpacks the AARs
# (classes.jar into the class paths, res/ for aapt) and makes R.java and app.ap_ with Debian's aapt.
# Usage: android-prep.sh <project dir> <target dir>
set -e
base=$1
target=$2
framework=/usr/share/android-framework-res/framework-res.apk

# 1. Sources: every .java/.kt of src/main/java and stubs/main, less the lines of out-of-build.txt.
rm -rf "$target/in-build"
mkdir -p "$target/in-build"
for root in src/main/java stubs/main; do
  [ -d "$base/$root" ] || continue
  (cd "$base/$root" && find . -name '*.java' -o -name '*.kt') | sed 's|^\./||' | while read -r f; do
    if ! grep -qxF "$root/$f" "$base/out-of-build.txt"; then
      mkdir -p "$target/in-build/$(dirname "$f")"
      ln -s "$base/$root/$f" "$target/in-build/$f"
    fi
  done
done

# 2. AARs: classes on the class paths, res/ (rewritten to aapt v1 syntax) for aapt.
unpack() { # <aar dir> <classes dir>
  for aar in "$1"/*.aar; do
    [ -f "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir="$target/aar/$name"
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
      if [ -d "$dir/res" ]; then
        rm -rf "$dir"/res/*-v3[0-9]*
        find "$dir/res" -name '*.xml' -exec sed -i -E \
          -e 's|<id name="([^"]*)"\s*/>|<item type="id" name="\1"/>|g' \
          -e 's|(<attr name="android:[^"]*") format="[^"]*"|\1|g' \
          -e 's|<attr format="[^"]*" (name="android:[^"]*")|<attr \1|g' \
          -e 's|<dimen name="([^"]*)">([0-9.]+)%</dimen>|<item type="fraction" name="\1">\2%</item>|g' {} +
        find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's|"@id/|"@+id/|g' {} +
      fi
    fi
    if [ -f "$dir/classes.jar" ]; then
      mkdir -p "$2"
      (cd "$2" && unzip -q -o "$dir/classes.jar")
    fi
  done
}
unpack "$target/aar-files/main" "$target/classes"
unpack "$target/aar-files/test" "$target/test-classes"

# 3. R.java for the app's package and every library package with resources, and app.ap_.
set -- -S "$base/src/main/res"
extra=""
for dir in "$target"/aar/*/; do
  [ -d "$dir/res" ] && [ -n "$(ls "$dir/res")" ] || continue
  case "$dir" in */aar-files/test/*) continue;; esac
  [ -f "$target/aar-files/main/$(basename "$dir").aar" ] || continue
  set -- "$@" -S "${dir}res"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  extra="$extra${extra:+:}$pkg"
done
rm -rf "$target/generated-sources/aapt"
mkdir -p "$target/generated-sources/aapt"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -J "$target/generated-sources/aapt" -F "$target/app.ap_" \
  $([ -d "$base/src/main/assets" ] && echo -A "$base/src/main/assets") "$@" ${extra:+--extra-packages "$extra"}
