#!/usr/bin/env bash
# Unpacks the .aar dependencies (their classes onto the classpath) and makes R and the resource
# apk with Debian's aapt; then writes the test_config.properties that Robolectric reads.
set -euo pipefail
cd "$1"
base=$(pwd)
t="$base/target"
res=() packages=()
for kind in main test; do
    [ "$kind" = main ] && classes="$t/classes" || classes="$t/test-classes"
    mkdir -p "$classes"
    for aar in "$t/aars/$kind"/*.aar; do
        name=$(basename "$aar" .aar)
        # a test aar that the app uses too is already on the classpath
        [ "$kind" = test ] && [ -f "$t/aars/main/$name.aar" ] && continue
        dir="$t/aar/$name"
        rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes" -x 'META-INF/*'
        done
        if [ "$kind" = main ]; then
            [ -d "$dir/res" ] && res+=(-S "$dir/res")
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
        fi
    done
done
mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J "$t/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$t/resources.ap_"
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$t/resources.ap_
android_custom_package=net.lanvifen.lanvifen
PROPS
