#!/usr/bin/env bash
# Unpacks the AARs that Maven resolved (classes onto target/classes, resources for aapt) and lets
# Debian's aapt make R (constant ids) and the linked resources (resources.ap_) that Robolectric reads.
# Runs in target/; args: project base dir, framework-res.apk.
set -e
base=$1; fw=$2
rm -rf aarx && mkdir -p aarx generated-sources/aapt classes
pk=""; sdirs=""
for a in aar/*.aar; do n=$(basename "$a" .aar); mkdir -p aarx/$n
  unzip -o -q "$a" classes.jar 'libs/*.jar' 'res/*' AndroidManifest.xml -d aarx/$n || [ $? = 11 ]
  for j in aarx/$n/classes.jar aarx/$n/libs/*.jar; do [ -f "$j" ] && { unzip -o -q "$j" -x 'META-INF/*' -d classes || [ $? = 11 ]; }; done
  if [ -d aarx/$n/res ] && [ -n "$(ls -A aarx/$n/res)" ]; then sdirs="$sdirs -S aarx/$n/res"
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' aarx/$n/AndroidManifest.xml | head -1); pk="$pk:$p"; fi
done
assets=""; [ -d $base/src/main/assets ] && assets="-A $base/src/main/assets"
aapt package -f -m -J generated-sources/aapt -M $base/src/main/AndroidManifest.xml -S $base/src/main/res $sdirs $assets \
  -I $fw --auto-add-overlay --extra-packages ${pk#:} -F resources.ap_
