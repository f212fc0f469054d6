#!/bin/sh
# Called by Maven: unpacks aars.txt into target/classes, links res and assets, builds stubs/outline.c.
set -e
cd "$(dirname "$0")"; T=target; A=$T/aar; mkdir -p $A $T/classes $T/gen $T/assets $T/native $T/test-classes/com/android/tools
if [ ! $A/done -nt aars.txt ]; then
  { echo '<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId><version>1</version><dependencies>'
    while IFS=: read g a v t; do
      echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>${t:-aar}</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
    done < aars.txt
    echo '</dependencies></project>'; } > $A/pom.xml
  mvn -q -f $A/pom.xml dependency:copy-dependencies -DoutputDirectory=lib
  for f in $A/lib/*; do
    n=$A/$(basename $f .${f##*.}); unzip -qo $f -d $n
    [ -f $n/classes.jar ] && unzip -qo $n/classes.jar -d $T/classes || unzip -qo $f -x 'META-INF/*' -d $T/classes
    [ -d $n/res/values ] && sed -i 's/<id name=/<item type="id" name=/' $n/res/values/values.xml
  done
  touch $A/done
fi
AJ=$(ls ~/.m2/repository/org/robolectric/android-all/14-robolectric-10818077/*.jar)
CAP=node_modules/@capacitor/android/capacitor/src/main
S=; P=com.getcapacitor.android
for r in $A/*/res; do S="$S -S $r"; P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' ${r%res}AndroidManifest.xml); done
rm -rf $T/assets; mkdir $T/assets; cp -r src/main/assets/. $CAP/assets/native-bridge.js $T/assets/
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -I $AJ -S src/main/res -S $CAP/res $S \
  --extra-packages $P -A $T/assets -J $T/gen -F $T/resources.ap_
rm -f $T/gen/org/fenvevel/client/R.java
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/$T/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=org.fenvevel.client
P
J=$(dirname $(dirname $(readlink -f $(which javac))))
gcc -shared -fPIC -I$J/include -I$J/include/linux stubs/outline.c -o $T/native/libgojni.so
