#!/usr/bin/env bash
# Run by Maven (process-sources): unpacks the AARs in target/aars, puts their classes in
# target/classes and links R for the app and every AAR with Debian's aapt into target/resources.ap_.
set -e
t=target
rm -rf $t/aar $t/generated-sources/r
mkdir -p $t/aar $t/classes $t/generated-sources/r
res=""
pkgs=""
for f in $t/aars/*.aar; do
    d=$t/aar/$(basename "$f" .aar)
    unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -qo "$j" -d $t/classes -x 'META-INF/*'; fi
    done
    if [ -d "$d/res" ]; then res="$res -S $d/res"; fi
    pkgs="$pkgs:$(grep -o ' package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
done
# Debian's aapt (v1) does not know aapt2's <id name="..."/> shorthand.
grep -rl '<id name=' $t/aar/*/res | xargs -r sed -i 's/<id name=/<item type="id" name=/g'
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res $res \
    --extra-packages "${pkgs#:}" -J $t/generated-sources/r -F $t/resources.ap_
