#!/bin/bash
# Puts the AARs' classes on the class path and makes R with aapt (see README, "Build").
# $1: the build directory (target).
set -e
T="$1"; cd "$(dirname "$0")/.."
unpack() {  # $1 folder of AARs, $2 classes folder
  mkdir -p "$2" "$T/aar-res"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar); x="$T/aar-x/$name"
    if [ ! -e "$x/.done" ]; then
      rm -rf "$x"; mkdir -p "$x"; unzip -q -o "$aar" -d "$x"
      for jar in "$x/classes.jar" "$x"/libs/*.jar; do
        if [ -e "$jar" ]; then unzip -q -o "$jar" -d "$2" -x "META-INF/*" 2>/dev/null || [ $? = 11 ]; fi
      done
      touch "$x/.done"
    fi
  done
}
unpack "$T/aars" "$T/classes"
unpack "$T/aars-test" "$T/test-classes"
res=(); pkgs="com.alreto.yc_water_sdk:com.alreto.device_management_sdk:www.yckj.com.ycpay_sdk:com.renreren.www.myopenschool:com.hyphenate.easeui"
for x in "$T"/aar-x/*; do
  case "$(basename "$x")" in androidx.test*) continue;; esac
  [ -d "$x/res" ] && res+=(-S "$x/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ -d "$x/res" ] && pkgs="$pkgs:$pkg"
done
mkdir -p "$T/generated-sources/r"
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" --extra-packages "$pkgs" -F "$T/resources.ap_"
