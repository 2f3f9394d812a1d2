#!/usr/bin/env bash
# Android resource step, run by Maven in generate-sources (see pom.xml):
#  - unpacks the AARs that dependency:build-classpath listed in target/aar-{main,test}.txt
#  - puts each AAR's classes.jar contents into target/classes (main) or target/test-classes (test)
#  - compiles app + library resources with Debian's aapt into target/res.ap_ (read by Robolectric)
#    and R.java for the app and every library package into target/generated-sources/r
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
if ! command -v aapt >/dev/null || [ ! -f "$FW" ]; then
  echo "aapt.sh: run 'apt-get install -y aapt android-framework-res' first" >&2; exit 1
fi
unz() { # unz ZIP DIR
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}

rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/generated-sources/r"
res=() pkgs=()
for scope in main test; do
  out=$T/classes; [ "$scope" = main ] || out=$T/test-classes
  IFS=: read -r -a aars < "$T/aar-$scope.txt" || true
  for aar in "${aars[@]}"; do
    d=$T/aar/$(basename "$aar" .aar)
    unz "$aar" "$d"
    [ ! -f "$d/classes.jar" ] || unz "$d/classes.jar" "$out"
    [ "$scope" = main ] || continue
    [ ! -d "$d/res" ] || res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  done
done

# -S order matters: the app's res comes first so it overrides the libraries'
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I "$FW" -J "$T/generated-sources/r" -F "$T/res.ap_" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
