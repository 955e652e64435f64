#!/bin/sh
# Run by Maven (exec-maven-plugin) with the ':'-separated AARs of the class path: puts their classes
# in target/classes, links the app's and their resources with Debian's aapt into R and
# target/resources.ap_, and tells Robolectric where those are.
set -e
root=$(pwd)
rm -rf target/aar
mkdir -p target/aar target/classes target/generated-sources/r target/test-classes/com/android/tools
res=""
packages=""
n=0
IFS=:
for aar in $1; do
    n=$((n + 1))
    dir=target/aar/$n
    unzip -qo "$aar" -d "$dir"
    [ ! -f "$dir/classes.jar" ] || unzip -qo "$dir/classes.jar" -d target/classes
    [ -z "$(ls -A "$dir/res" 2>/dev/null)" ] || res="$res -S $dir/res"
    if [ -s "$dir/R.txt" ]; then
        packages="$packages${packages:+:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
    fi
done
unset IFS
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
    --extra-packages "$packages" -F target/resources.ap_
cat > target/test-classes/com/android/tools/test_config.properties <<PROPERTIES
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$root/target/resources.ap_
android_custom_package=com.brarevan
PROPERTIES
