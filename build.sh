#!/usr/bin/env bash
# Builds the Android parts into target/, then runs the tests.
set -eu
T=target
npm install --prefix $T --no-save @capacitor/android@6.2.2
C=$T/node_modules/@capacitor/android/capacitor/src/main
mvn -ntp dependency:copy-dependencies -DoutputDirectory=$T/lib
aapt2 compile --dir $C/res -o $T/capacitor.zip
res="-R $T/capacitor.zip"; pkgs=
for a in $T/lib/*.aar; do
  d=${a%.aar}; unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d $T/classes
  [ -d $d/res ] || continue
  aapt2 compile --dir $d/res -o $d.zip; res="$res -R $d.zip"
  pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt2 link -I $T/lib/android-all-*.jar --manifest src/main/AndroidManifest.xml -A $C/assets -A src/main/assets \
  $res --auto-add-overlay --java $T/gen --custom-package com.getcapacitor.android --extra-packages ${pkgs#:} -o $T/app.apk
javac -d $T/classes -cp "$T/lib/*:$T/classes" $(find $C/java $T/gen -name '*.java')
mvn -ntp test
