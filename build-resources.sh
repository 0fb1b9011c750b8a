#!/usr/bin/env bash
# Run by Maven from target/: puts the AARs' classes on the class paths and makes R and the resource APK with aapt.
set -euo pipefail
base=$1
unpack() { # $1: folder of .aar files, $2: class output folder
  for aar in aar/$1/*.aar; do
    [ -f "$aar" ] || continue
    dir=aar/x/$(basename "$aar" .aar)
    mkdir -p "$dir" "$2"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      # exit code 11: the jar holds nothing outside META-INF
      [ ! -f "$jar" ] || unzip -qo "$jar" -d "$2" -x 'META-INF/*' || [ $? -eq 11 ]
    done
    if [ "$1" = main ]; then echo "$dir" >>aar/main.list; fi
  done
}
rm -f aar/main.list
unpack main classes
unpack test test-classes
res=() packages=()
while read -r dir; do
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done <aar/main.list
mkdir -p generated-sources/aapt aapt test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk -S "$base/src/main/res" "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -J generated-sources/aapt -F aapt/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.versant.tcei\n' \
  "$base/src/main/AndroidManifest.xml" "$PWD/aapt/resources.ap_" >test-classes/com/android/tools/test_config.properties
