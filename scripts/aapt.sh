#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the AARs that target/aars holds, puts their classes
# on the class path (target/classes), links the app's and the AARs' resources with Debian's aapt (v1) into
# target/resources.ap_ and writes the libraries' R classes. The app's own R.java is the given one.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
out=${1:-${OUT:-$base/target}}
fw=/usr/share/android-framework-res/framework-res.apk
aars=${AARS:-$out/aars}
rm -rf "$out/aar" "$out/generated-sources/r"
mkdir -p "$out/aar" "$out/generated-sources/r" "$out/classes"
res=(-S "$base/src/main/res")
pkgs=()
for aar in "$aars"/*.aar; do
    d=$out/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$out/classes" -x 'META-INF/*' >/dev/null 2>&1 || true
    done
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
    # Three text fixes so aapt v1 links these folders; their meaning stays.
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's|<id name="([^"]*)" */>|<item type="id" name="\1"/>|g' \
        -e 's|<attr format="[^"]*" name="(android:[^"]*)"|<attr name="\1"|g' {} +
    find "$d/res" \( -path '*/layout*' -o -path '*/xml*' -o -path '*/menu*' -o -path '*/drawable*' \
        -o -path '*/anim*' -o -path '*/transition*' \) -name '*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
    res+=(-S "$d/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$fw" "${res[@]}" \
    --extra-packages "$extra" -A "$base/src/main/assets" -J "$out/generated-sources/r" -F "$out/resources.ap_"
# The app's R.java is the project's own file (src/main/java); aapt's copy is dropped.
rm -f "$out/generated-sources/r/com/galradex/distancelandareameasure/R.java"
