#!/usr/bin/env bash
# 1) unpacks target/aars/{main,test}/*.aar into target/aars/{main,test}/<name>/
# 2) runs aapt: R.java for the app and every AAR package with resources, and target/resources.ap_
# Usage: aapt.sh <basedir> <target-dir> <framework-res.apk>
set -euo pipefail
base=$1; target=$2; fwk=$3
for aar in "$target"/aars/*/*.aar; do
  [ -e "$aar" ] || continue
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir -p "$dir"
  (cd "$dir" && jar xf "$aar")
done
gen=$target/generated-sources/r
rm -rf "$gen" && mkdir -p "$gen"
args=(-S "$base/src/main/res")
pkgs=()
for dir in "$target"/aars/main/*/; do
  [ -d "$dir" ] || continue
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    args+=(-S "${dir%/}/res")
    # package="..." of the library manifest -> one more R class with the same ids
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]-}")
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" "${args[@]}" "${assets[@]}" \
  -I "$fwk" -J "$gen" ${extra:+--extra-packages "$extra"} \
  -F "$target/resources.ap_"
# com/sd/xxlsj/Manifest.java is checked in: keep aapt's from clashing with it
rm -f "$gen/com/sd/xxlsj/Manifest.java"
